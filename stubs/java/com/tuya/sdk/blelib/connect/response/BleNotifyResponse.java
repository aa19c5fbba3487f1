// Stand-in for the vendor IoT SDK (not served by any registry): answers of a BLE notify subscription.
package com.tuya.sdk.blelib.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {
    void onNotify(String mac, UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
