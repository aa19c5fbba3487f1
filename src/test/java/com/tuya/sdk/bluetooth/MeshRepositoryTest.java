/*
 * Tests of the mesh repositories, which subscribe MQTT topics through the plugin registered before
 * each test. The MqttServer records the topics it is asked to subscribe. BlueMeshRepository also
 * mirrors its meshes into the BlueMeshStore singleton. SigMeshRepository subscribes each Wi-Fi
 * device that the device plugin lists for a mesh and keeps per-device and per-mesh states.
 */
package com.tuya.sdk.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaMqttPlugin;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeshRepositoryTest {
    /**
     * JUnit makes a new instance for each test, so each test records its subscriptions on a fresh
     * server.
     */
    private final ITuyaMqttPlugin.MqttServer mqtt = new ITuyaMqttPlugin.MqttServer();

    @Before
    public void plugins() {
        // Registered before each test, so any repository built in the test reaches this test's
        // server.
        PluginManager.register(ITuyaMqttPlugin.class, () -> mqtt);
    }

    /**
     * Builds a device bean with only its id and its Wi-Fi flag set.
     */
    private static DeviceBean device(String id, boolean wifi) {
        DeviceBean device = new DeviceBean();
        device.setDevId(id);
        device.setBleMeshWifi(wifi);
        return device;
    }

    @Test
    public void blueMeshAddSubscribesUpdateReplacesRemoveDrops() {
        BlueMeshRepository repository = new BlueMeshRepository();
        BlueMeshBean mesh = new BlueMeshBean();
        mesh.setMeshId("m1");
        repository.addBlueMesh(mesh);
        assertTrue(mqtt.getSubscribedTopics().contains("smart/mb/in/m1"));
        assertSame(mesh, repository.getBlueMeshBean("m1"));
        assertSame(mesh, BlueMeshStore.getInstance().getMesh("m1"));
        // Removing a mesh also drops it from the store. It is then added again, so the update
        // below has a mesh to replace.
        repository.removeBlueMesh("m1");
        assertNull(BlueMeshStore.getInstance().getMesh("m1"));
        repository.addBlueMesh(mesh);

        BlueMeshBean other = new BlueMeshBean();
        other.setMeshId("m2");
        // The update replaces the whole list. m1 is gone and only m2 remains.
        repository.updateBuleMesh(Collections.singletonList(other));
        assertNull(repository.getBlueMeshBean("m1"));
        assertEquals(1, repository.getBlueMeshList().size());

        repository.removeBlueMesh("m2");
        assertTrue(repository.getBlueMeshList().isEmpty());
        // An empty id finds nothing.
        assertNull(repository.getBlueMeshBean(""));
    }

    @Test
    public void sigMeshAlsoSubscribesEachWifiDevice() {
        List<DeviceBean> devices = Arrays.asList(device("d1", true), device("d2", false));
        // The device plugin answers with the same two devices for every mesh id.
        PluginManager.register(ITuyaDevicePlugin.class, () -> meshId -> devices);
        SigMeshRepository repository = new SigMeshRepository();
        SigMeshBean mesh = new SigMeshBean();
        mesh.setMeshId("s1");
        repository.addSigMesh(mesh);
        List<String> topics = mqtt.getSubscribedTopics();
        assertTrue(topics.contains("smart/mb/in/s1"));
        // Only d1, which has its Wi-Fi flag set, gets its own topic.
        assertTrue(topics.contains("smart/mb/in/d1"));
        assertTrue(!topics.contains("smart/mb/in/d2"));

        // Example: after setDeviceState(2, "d1") the mesh reads 2, and after notifyDeviceState(3,
        // "d2") both the device and the mesh read 3.
        repository.setDeviceState(2, "d1");
        assertEquals(2, repository.getMeshState("s1"));
        repository.notifyDeviceState(3, "d2");
        assertEquals(3, repository.getDeviceState("d2"));
        assertEquals(3, repository.getMeshState("s1"));

        SigMeshBean other = new SigMeshBean();
        other.setMeshId("s2");
        repository.updateSigMesh(Collections.singletonList(other));
        assertNull(repository.getSigMeshBean("s1"));
        repository.removeSigMesh("s2");
        assertTrue(repository.getSigMeshList().isEmpty());
        assertNull(repository.getSigMeshBean(""));

        // s1 was already replaced by the update. After the remove call its mesh state reads 0.
        repository.removeSigMesh("s1");
        assertEquals(0, repository.getMeshState("s1"));
        repository.addSigMesh(mesh);
        // onDestroy empties the list even just after an add.
        repository.onDestroy();
        assertTrue(repository.getSigMeshList().isEmpty());
    }
}
