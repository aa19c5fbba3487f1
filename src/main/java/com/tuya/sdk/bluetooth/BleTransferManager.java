/*
 * Sends outgoing requests to per-MAC BleWorker threads and routes incoming BLE notifications to
 * the DataProtocol registered for the same MAC. send uses the worker bound to the request's MAC
 * and falls back to getWorker when there is none or it has died. getWorker either reuses a live
 * idle worker bound to another key or starts a new thread. registerNotify must run before
 * notifications for a MAC can be parsed, because onNotifyParse drops values when no protocol is
 * stored.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.ble.service.request.XRequest;
import com.tuya.sdk.blelib.connect.response.BleNotifyResponse;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BleTransferManager {

    /**
     * volatile, together with the second null check in getInstance, keeps double-checked locking
     * from publishing a half-built instance.
     */
    public static volatile BleTransferManager instance;
    public static final String TAG = "TransferService";
    public volatile Map<String, BleWorker> workers;
    public volatile Map<String, DataProtocol> protocols;

    public static BleTransferManager getInstance() {
        if (instance == null) {
            synchronized (BleTransferManager.class) {
                if (instance == null) {
                    instance = new BleTransferManager();
                }
            }
        }
        return instance;
    }

    public BleTransferManager() {
        workers = new ConcurrentHashMap<>();
        protocols = new ConcurrentHashMap<>();
    }

    public void send(XRequest request) {
        BleWorker worker = workers.get(request.getMac());
        if (worker == null || !worker.isAlive()) {
            // 如果已有的worker被移除了，则将这些任务冲入新的worker
            worker = getWorker(request.getMac());
            worker.addRequest(request);
            return;
        }
        worker.addRequest(request);
    }

    public void registerNotify(DataProtocol dataProtocol, String mac, UUID uuidService, UUID uuidNotify, ResponseCallback callback) {
        // A later registration for the same MAC replaces the earlier protocol.
        protocols.put(mac, dataProtocol);
        BleSdkManager.getInstance().getClient().notify(mac, uuidService, uuidNotify, new BleNotifyResponse() {
            @Override
            public void onNotify(String mac, UUID service, UUID character, byte[] value) {
                BleTransferManager.this.onNotifyParse(mac, service, character, value);
            }

            @Override
            public void onResponse(int code) {
                // Only the subscription result code reaches the caller; notification data goes
                // through onNotifyParse instead.
                callback.onResponse(code);
            }
        });
    }

    private void onNotifyParse(String mac, UUID service, UUID character, byte[] value) {
        LogUtil.d(TAG, "onNotifyParse: " + ByteUtil.toHexString(value));
        DataProtocol protocol = protocols.get(mac);
        if (protocol == null) {
            LogUtil.e(TAG, "onNotifyParse: protocol is null, mac = " + mac);
            return;
        }
        protocol.onNotify(service, character, value);
    }

    /**
     * synchronized so two senders for a new MAC don't each start a thread and overwrite the
     * other's binding.
     */
    private synchronized BleWorker getWorker(String key) {
        BleWorker worker = workers.get(key);
        if (worker != null && worker.isAlive()) {
            return worker;
        } else {
            BleWorker idleWorker = findIdleWorker();
            if (idleWorker != null) {
                workers.put(key, idleWorker);
                return idleWorker;
            }
            // Drops a dead worker still bound to this key before a fresh thread takes its place.
            workers.remove(key);
            worker = new BleWorker();
            worker.start();
            workers.put(key, worker);
            return worker;
        }
    }

    // Detaches a live idle worker from the key it was bound to, so it can be reused
    private BleWorker findIdleWorker() {
        for (String key : workers.keySet()) {
            BleWorker worker = workers.get(key);
            if (worker != null && worker.isAlive() && worker.isIdle()) {
                workers.remove(key);
                return worker;
            }
        }
        return null;
    }

}
