// Stand-in for the vendor IoT SDK (not served by any registry): a request written to a BLE device.
package com.tuya.sdk.ble.service.request;

public class XRequest {
    private final String mac;
    private final byte[] data;

    public XRequest(String mac, byte[] data) {
        this.mac = mac;
        this.data = data;
    }

    public String getMac() {
        return mac;
    }

    public byte[] getData() {
        return data;
    }
}
