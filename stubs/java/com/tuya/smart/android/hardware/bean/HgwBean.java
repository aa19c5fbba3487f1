// Stand-in for the vendor IoT SDK (not served by any registry): a local gateway found on the network.
package com.tuya.smart.android.hardware.bean;

public class HgwBean {
    private String gwId;
    private String ip;

    public String getGwId() {
        return gwId;
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
