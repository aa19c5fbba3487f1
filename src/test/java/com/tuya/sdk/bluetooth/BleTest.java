/*
 * Tests of the Bluetooth layer. BleConnectionManager keeps one DeviceConnection per MAC in its
 * devices map and reports its state. BleTransferManager hands requests to per-MAC BleWorker
 * threads, and it delivers notifications only to protocols registered for that MAC. The shared
 * client from BleSdkManager records the requests written to it, so each test checks their delivery
 * there.
 */
package com.tuya.sdk.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tuya.sdk.ble.service.request.XRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class BleTest {

    @Test
    public void oneConnectionPerMacIsReused() {
        BleConnectionManager manager = new BleConnectionManager(RuntimeEnvironment.getApplication());
        // An unknown MAC reports state 0, and disconnecting it must not throw.
        assertEquals(0, manager.getConnectState("AA"));
        manager.disconnectBleDevice("AA");

        manager.connect(new ConnectParams("AA"), null);
        DeviceConnection first = manager.devices.get("AA");
        // A second connect to the same MAC keeps the first DeviceConnection instead of adding
        // another.
        manager.connect(new ConnectParams("AA"), null);
        assertSame(first, manager.devices.get("AA"));
        assertEquals(1, manager.devices.size());
        assertEquals(DeviceConnection.STATE_CONNECTED, manager.getConnectState("AA"));

        manager.disconnectBleDevice("AA");
        assertEquals(DeviceConnection.STATE_DISCONNECTED, manager.getConnectState("AA"));
    }

    @Test
    public void requestsAreSentOnTheMacsWorker() throws Exception {
        BleConnectionManager manager = new BleConnectionManager(RuntimeEnvironment.getApplication());
        XRequest request = new XRequest("BB", new byte[]{1, 2});
        manager.sendRequest(request);
        // The shared client's list of written requests. The send happens on a worker thread, so it
        // is polled below.
        List<XRequest> written = BleSdkManager.getInstance().getClient().getWritten();
        // Polls at most 100 times 20 ms, about 2 s, before the assertion decides.
        for (int i = 0; i < 100 && !written.contains(request); i++) {
            Thread.sleep(20);
        }
        assertTrue(written.contains(request));

        // a live idle worker moves to the next MAC instead of a new thread being started
        BleTransferManager transfer = new BleTransferManager();
        XRequest first = new XRequest("E1", new byte[]{3});
        transfer.send(first);
        BleWorker worker = transfer.workers.get("E1");
        // Waits until the first request is written and its worker is idle, so that the E2 send
        // finds an idle worker to move.
        for (int i = 0; i < 100 && !(written.contains(first) && worker.isIdle()); i++) {
            Thread.sleep(20);
        }
        transfer.send(new XRequest("E2", new byte[]{4}));
        assertSame(worker, transfer.workers.get("E2"));
        assertFalse(transfer.workers.containsKey("E1"));
        assertEquals(1, transfer.workers.size());
    }

    @Test
    public void notificationsReachTheRegisteredProtocolOnly() {
        // One-element arrays let the lambdas store results, because captured locals must be
        // effectively final.
        byte[][] got = new byte[1][];
        int[] code = {-1};
        UUID service = UUID.randomUUID();
        // The same UUID serves as both service and characteristic for the registered protocol.
        BleTransferManager.getInstance().registerNotify((s, c, value) -> got[0] = value, "CC", service, service,
                responseCode -> code[0] = responseCode);
        // The response code 0 arrives during registration, before any notification is sent.
        assertEquals(0, code[0]);

        BleSdkManager.BleClient client = BleSdkManager.getInstance().getClient();
        client.onDeviceNotify("CC", service, service, new byte[]{9});
        assertArrayEquals(new byte[]{9}, got[0]);

        // Taking the entry out of the protocols map is enough to stop delivery. got is reset so
        // that a later arrival would show.
        BleTransferManager.getInstance().protocols.remove("CC");
        got[0] = null;
        client.onDeviceNotify("CC", service, service, new byte[]{8});
        assertNull(got[0]);
    }
}
