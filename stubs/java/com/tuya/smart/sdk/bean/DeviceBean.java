// Stand-in for the vendor IoT SDK (not served by any registry): a device.
package com.tuya.smart.sdk.bean;

public class DeviceBean {
    private String devId;
    private String name;
    private String meshId;
    private boolean bleMeshWifi;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMeshId() {
        return meshId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public boolean isBleMeshWifi() {
        return bleMeshWifi;
    }

    public void setBleMeshWifi(boolean bleMeshWifi) {
        this.bleMeshWifi = bleMeshWifi;
    }
}
