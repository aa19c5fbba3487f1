// Stand-in for the vendor IoT SDK (not served by any registry): a Bluetooth mesh.
package com.tuya.smart.sdk.bean;

public class BlueMeshBean {
    private String meshId;

    public String getMeshId() {
        return meshId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }
}
