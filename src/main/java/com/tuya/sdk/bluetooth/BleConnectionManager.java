/*
 * Keeps one DeviceConnection per MAC address and routes connect, disconnect and state queries to
 * it. Raw requests skip that map and go straight to the shared BleTransferManager. The constructor
 * initialises the BleSdkManager singleton with the given context, so it has to run before any
 * connection work.
 */
package com.tuya.sdk.bluetooth;

import android.content.Context;

import com.tuya.sdk.ble.service.request.XRequest;

import java.util.concurrent.ConcurrentHashMap;

public class BleConnectionManager implements BleConnectionApi {

    public ConcurrentHashMap<String, DeviceConnection> devices = new ConcurrentHashMap<>();
    public BleConnectionManager(Context context) {
        BleSdkManager.getInstance().init(context);
    }

    @Override
    public void connect(ConnectParams params, ConnectCallback callback) {
        String mac = params.getDeviceInfo().getMac();
        DeviceConnection deviceConnection = devices.get(mac);
        if (deviceConnection == null) {
            // putIfAbsent followed by a second read means two threads racing on a new MAC both end
            // up with the same DeviceConnection.
            devices.putIfAbsent(mac, new DeviceConnection());
            deviceConnection = devices.get(mac);
        }
        deviceConnection.connect(params, callback);
    }

    @Override
    public void disconnectBleDevice(String mac) {
        DeviceConnection deviceConnection = devices.get(mac);
        if (deviceConnection != null) {
            deviceConnection.disconnect(mac);
        }
    }

    @Override
    public void sendRequest(XRequest request) {
        BleTransferManager.getInstance().send(request);
    }

    @Override
    public int getConnectState(String mac) {
        DeviceConnection deviceConnection = devices.get(mac);
        if (deviceConnection != null) {
            return deviceConnection.getConnectState(mac);
        }
        // A MAC that never connected through this manager reports 0.
        return 0;
    }
}
