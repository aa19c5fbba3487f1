// Stand-in for the vendor IoT SDK (not served by any registry): result code of a BLE call.
package com.tuya.sdk.bluetooth;

public interface ResponseCallback {
    void onResponse(int code);
}
