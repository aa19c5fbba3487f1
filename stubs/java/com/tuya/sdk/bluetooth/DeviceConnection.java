// Stand-in for the vendor IoT SDK (not served by any registry): one BLE link; the radio is a device, so connecting only records the link state.
package com.tuya.sdk.bluetooth;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceConnection {
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTED = 2;

    private final Map<String, Integer> states = new ConcurrentHashMap<>();

    public void connect(ConnectParams params, ConnectCallback callback) {
        String mac = params.getDeviceInfo().getMac();
        states.put(mac, STATE_CONNECTED);
        if (callback != null) {
            callback.onConnected(mac);
        }
    }

    public void disconnect(String mac) {
        states.put(mac, STATE_DISCONNECTED);
    }

    public int getConnectState(String mac) {
        Integer state = states.get(mac);
        return state == null ? STATE_DISCONNECTED : state;
    }
}
