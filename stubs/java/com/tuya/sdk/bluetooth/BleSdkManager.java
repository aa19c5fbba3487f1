// Stand-in for the vendor IoT SDK (not served by any registry): the BLE client; a radio is a device, so the client keeps what is written and lets notifications be delivered.
package com.tuya.sdk.bluetooth;

import android.content.Context;

import com.tuya.sdk.ble.service.request.XRequest;
import com.tuya.sdk.blelib.connect.response.BleNotifyResponse;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BleSdkManager {
    private static final BleSdkManager INSTANCE = new BleSdkManager();
    private final BleClient client = new BleClient();
    private Context context;

    public static BleSdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    public BleClient getClient() {
        return client;
    }

    public static class BleClient {
        private final Map<String, BleNotifyResponse> notifies = new ConcurrentHashMap<>();
        private final List<XRequest> written = new CopyOnWriteArrayList<>();

        public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
            notifies.put(mac, response);
            response.onResponse(0);
        }

        /** What the device sends: handed to the response registered for its MAC. */
        public void onDeviceNotify(String mac, UUID service, UUID character, byte[] value) {
            BleNotifyResponse response = notifies.get(mac);
            if (response != null) {
                response.onNotify(mac, service, character, value);
            }
        }

        void write(XRequest request) {
            written.add(request);
        }

        public List<XRequest> getWritten() {
            return written;
        }
    }
}
