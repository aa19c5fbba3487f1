// Stand-in for the vendor IoT SDK (not served by any registry): the BLE connection API that the project's BleConnectionManager implements.
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.ble.service.request.XRequest;

public interface BleConnectionApi {
    void connect(ConnectParams params, ConnectCallback callback);

    void disconnectBleDevice(String mac);

    void sendRequest(XRequest request);

    int getConnectState(String mac);
}
