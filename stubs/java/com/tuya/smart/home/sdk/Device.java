// Stand-in for the vendor IoT SDK (not served by any registry): one simulated device: dps, name, icon, removal, listeners.
package com.tuya.smart.home.sdk;

import android.net.Uri;

import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class Device implements ITuyaDevice {
    private final String devId;
    private IDevListener listener;

    Device(String devId) {
        this.devId = devId;
    }

    private DeviceBean bean(IResultCallback callback) {
        DeviceBean device = StandInStore.devices.get(devId);
        if (device == null) {
            callback.onError("DEVICE_NOT_EXIST", "设备不存在");
        }
        return device;
    }

    /**
     * Unlike the Tuya SDK, which sends the dps to the device through its cloud or the local
     * network, this stub only parses them and writes the values into the local store.
     */
    @Override
    public void publishDps(String dps, IResultCallback callback) {
        DeviceBean device = bean(callback);
        if (device == null) {
            return;
        }
        if (!device.getIsOnline()) {
            callback.onError("DEVICE_OFFLINE", "设备离线");
            return;
        }
        Map<String, Object> values = new HashMap<>();
        try {
            JSONObject json = new JSONObject(dps);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.get(key));
            }
        } catch (JSONException e) {
            callback.onError("DPS_INVALID", e.getMessage());
            return;
        }
        StandInStore.publish(device, values);
        callback.onSuccess();
    }

    @Override
    public void getInitiativeQueryDpsInfoWithDpsArray(List<Integer> dpIds, IResultCallback callback) {
        DeviceBean device = bean(callback);
        if (device == null) {
            return;
        }
        Map<String, Object> values = new HashMap<>();
        for (Integer id : dpIds) {
            if (device.getDps().containsKey(String.valueOf(id))) {
                values.put(String.valueOf(id), device.getDps().get(String.valueOf(id)));
            }
        }
        StandInStore.publish(device, values);
        callback.onSuccess();
    }

    @Override
    public void removeDevice(IResultCallback callback) {
        DeviceBean device = bean(callback);
        if (device != null) {
            StandInStore.removeDevice(device);
            callback.onSuccess();
        }
    }

    @Override
    public void resetFactory(IResultCallback callback) {
        removeDevice(callback);
    }

    @Override
    public void registerDevListener(IDevListener listener) {
        unRegisterDevListener();
        this.listener = listener;
        StandInStore.listeners.computeIfAbsent(devId, k -> new ArrayList<>()).add(listener);
    }

    @Override
    public void unRegisterDevListener() {
        List<IDevListener> list = StandInStore.listeners.get(devId);
        if (list != null) {
            list.remove(listener);
        }
        listener = null;
    }

    @Override
    public void renameDevice(String name, IResultCallback callback) {
        DeviceBean device = bean(callback);
        if (device != null) {
            device.setName(name);
            infoUpdated(callback);
        }
    }

    /**
     * The Tuya SDK uploads the image to its cloud; this stub only stores the local file URI as the
     * icon URL.
     */
    @Override
    public void updateIcon(File image, IResultCallback callback) {
        DeviceBean device = bean(callback);
        if (device != null) {
            device.setIconUrl(Uri.fromFile(image).toString());
            infoUpdated(callback);
        }
    }

    private void infoUpdated(IResultCallback callback) {
        callback.onSuccess();
        StandInStore.infoUpdated(devId);
    }
}
