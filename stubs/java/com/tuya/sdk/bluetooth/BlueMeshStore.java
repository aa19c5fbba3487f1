// Stand-in for the vendor IoT SDK (not served by any registry): the meshes the radio side works with.
package com.tuya.sdk.bluetooth;

import com.tuya.smart.sdk.bean.BlueMeshBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BlueMeshStore {
    private static final BlueMeshStore INSTANCE = new BlueMeshStore();
    private final Map<String, BlueMeshBean> meshes = new ConcurrentHashMap<>();

    public static BlueMeshStore getInstance() {
        return INSTANCE;
    }

    public void addMesh(BlueMeshBean bean) {
        meshes.put(bean.getMeshId(), bean);
    }

    public BlueMeshBean getMesh(String meshId) {
        return meshes.get(meshId);
    }

    public void removeMesh(String meshId) {
        meshes.remove(meshId);
    }
}
