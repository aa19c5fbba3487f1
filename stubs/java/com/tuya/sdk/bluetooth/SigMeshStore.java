// Stand-in for the vendor IoT SDK (not served by any registry): the SIG meshes and the states of their devices;
// a mesh's state is the highest state among its devices.
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SigMeshStore {
    private static final SigMeshStore INSTANCE = new SigMeshStore();
    private final Map<String, SigMeshBean> meshes = new ConcurrentHashMap<>();
    private final Map<String, Integer> deviceStates = new ConcurrentHashMap<>();

    public static SigMeshStore getInstance() {
        return INSTANCE;
    }

    public void addMesh(SigMeshBean bean) {
        meshes.put(bean.getMeshId(), bean);
    }

    public void removeMesh(String meshId) {
        meshes.remove(meshId);
    }

    public int getMeshState(String meshId) {
        int state = 0;
        ITuyaDevicePlugin plugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (plugin != null && meshes.containsKey(meshId)) {
            for (DeviceBean device : plugin.getDataInstance().getMeshDeviceList(meshId)) {
                state = Math.max(state, getDeviceState(device.getDevId()));
            }
        }
        return state;
    }

    public void notifyDeviceState(int state, String devId) {
        setDeviceState(state, devId);
    }

    public void setDeviceState(int state, String devId) {
        deviceStates.put(devId, state);
    }

    public int getDeviceState(String devId) {
        Integer state = deviceStates.get(devId);
        return state == null ? 0 : state;
    }
}
