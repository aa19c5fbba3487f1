// Stand-in for the vendor common business bundle (not served by any registry): the device service: parsed dps of devices and groups, and status events of the current home's devices.
package com.tuya.smart.commonbiz.api;

import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.bean.ClientParseBean;
import com.tuya.smart.commonbiz.bean.IClientParseBean;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbsDeviceService {
    private final List<OnDeviceStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private final Map<String, ITuyaDevice> watched = new HashMap<>();
    private final IDevListener devListener = new IDevListener() {
        @Override
        public void onDpUpdate(String devId, String dpStr) {
            for (OnDeviceStatusListener l : statusListeners) {
                l.onDpUpdate(devId, dpStr);
            }
        }

        @Override
        public void onRemoved(String devId) {
        }

        @Override
        public void onStatusChanged(String devId, boolean online) {
        }

        @Override
        public void onNetworkStatusChanged(String devId, boolean status) {
        }

        @Override
        public void onDevInfoUpdate(String devId) {
            for (OnDeviceStatusListener l : statusListeners) {
                l.onDevInfoUpdate(devId);
            }
        }
    };

    public void registerClientStatusListener(OnDeviceStatusListener listener, Object extra) {
        statusListeners.add(listener);
        AbsBizBundleFamilyService family = MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService.class.getName());
        HomeBean home = TuyaHomeSdk.getDataInstance().getHomeBean(family.getCurrentHomeId());
        if (home == null) {
            return;
        }
        List<DeviceBean> devices = new ArrayList<>(home.getDeviceList());
        devices.addAll(home.getSharedDeviceList());
        for (DeviceBean device : devices) {
            if (!watched.containsKey(device.getDevId())) {
                ITuyaDevice tuyaDevice = TuyaHomeSdk.newDeviceInstance(device.getDevId());
                tuyaDevice.registerDevListener(devListener);
                watched.put(device.getDevId(), tuyaDevice);
            }
        }
    }

    public void unregisterClientStatusListener(OnDeviceStatusListener listener, Object extra) {
        statusListeners.remove(listener);
        if (statusListeners.isEmpty()) {
            for (ITuyaDevice tuyaDevice : watched.values()) {
                tuyaDevice.unRegisterDevListener();
            }
            watched.clear();
        }
    }

    public IClientParseBean updateDeviceParseData(DeviceBean device) {
        if (device == null) {
            return null;
        }
        return device.getProductBean() == null ? new ClientParseBean(device.getDps()) : new ClientParseBean(device.getDps(), device.getProductBean().getEnumRanges());
    }

    public IClientParseBean updateGroupParseData(GroupBean group) {
        return getDeviceParse(group.getId());
    }

    public IClientParseBean getDeviceParse(String devId) {
        return updateDeviceParseData(TuyaHomeSdk.getDataInstance().getDeviceBean(devId));
    }

    public IClientParseBean getDeviceParse(long groupId) {
        List<DeviceBean> devices = TuyaHomeSdk.getDataInstance().getGroupDeviceList(groupId);
        return devices.isEmpty() ? null : updateDeviceParseData(devices.get(0));
    }
}
