// Stand-in for the vendor IoT SDK (not served by any registry): the worker thread that sends a MAC's requests one after another.
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.ble.service.request.XRequest;

import java.util.concurrent.LinkedBlockingQueue;

public class BleWorker extends Thread {
    private final LinkedBlockingQueue<XRequest> queue = new LinkedBlockingQueue<>();
    private volatile boolean busy;

    public BleWorker() {
        setDaemon(true);
    }

    public void addRequest(XRequest request) {
        queue.add(request);
    }

    public boolean isIdle() {
        return !busy && queue.isEmpty();
    }

    @Override
    public void run() {
        try {
            while (true) {
                XRequest request = queue.take();
                busy = true;
                BleSdkManager.getInstance().getClient().write(request);
                busy = false;
            }
        } catch (InterruptedException e) {
            busy = false;
        }
    }
}
