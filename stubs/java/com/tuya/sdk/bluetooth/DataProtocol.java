// Stand-in for the vendor IoT SDK (not served by any registry): parses what a device notifies.
package com.tuya.sdk.bluetooth;

import java.util.UUID;

public interface DataProtocol {
    void onNotify(UUID service, UUID character, byte[] value);
}
