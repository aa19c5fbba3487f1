// Stand-in for the vendor IoT SDK (not served by any registry): a SIG mesh.
package com.tuya.smart.sdk.bean;

public class SigMeshBean {
    private String meshId;
    private String name;

    public String getMeshId() {
        return meshId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
