// Stand-in for the vendor IoT SDK (not served by any registry): told when a BLE connection is up.
package com.tuya.sdk.bluetooth;

public interface ConnectCallback {
    void onConnected(String mac);
}
