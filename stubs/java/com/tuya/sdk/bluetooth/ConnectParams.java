// Stand-in for the vendor IoT SDK (not served by any registry): what a BLE connect is asked for: the device it is for.
package com.tuya.sdk.bluetooth;

public class ConnectParams {
    private final DeviceInfo deviceInfo;

    public ConnectParams(String mac) {
        deviceInfo = new DeviceInfo(mac);
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public static class DeviceInfo {
        private final String mac;

        public DeviceInfo(String mac) {
            this.mac = mac;
        }

        public String getMac() {
            return mac;
        }
    }
}
