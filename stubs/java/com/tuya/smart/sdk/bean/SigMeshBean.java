// Stand-in for the vendor IoT SDK (not served by any registry): a SIG mesh.
package com.tuya.smart.sdk.bean;

public class SigMeshBean {
    private String meshId;

    public String getMeshId() {
        return meshId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }
}
