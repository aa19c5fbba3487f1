/*
 * Holds the current Bluetooth mesh beans in memory, keyed by mesh id, and mirrors single adds and
 * removes to BlueMeshStore. Each mesh that is added or bulk-loaded also gets an MQTT subscription
 * on the topic prefix plus its id, but only when the MQTT plugin is available. Writes take the
 * fair write lock, so readers see a bulk replace from updateBuleMesh as one step. onDestroy
 * empties only the in-memory map.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.interior.api.ITuyaMqttPlugin;
import com.tuya.smart.sdk.bean.BlueMeshBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BlueMeshRepository implements BlueMeshApi {

    public Map<String, BlueMeshBean> meshBeans;
    /**
     * Created fair, so a waiting writer is not starved by a steady stream of readers.
     */
    public ReadWriteLock lock;

    public static class SingletonHolder {

        public static BlueMeshRepository INSTANCE = new BlueMeshRepository();
    }

    public static BlueMeshRepository getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public BlueMeshRepository() {
        lock = new ReentrantReadWriteLock(true);
        meshBeans = new ConcurrentHashMap<>(5);
    }

    private void subscribeMesh(String meshId) {
        ITuyaMqttPlugin plugin = PluginManager.service(ITuyaMqttPlugin.class);
        if (plugin != null) {
            plugin.getMqttServerInstance().subscribe("smart/mb/in/" + meshId, null);
        }
    }

    @Override
    public void updateBuleMesh(List<BlueMeshBean> blueMeshBeans) {
        updateMeshes(blueMeshBeans);
    }

    @Override
    public void addBlueMesh(BlueMeshBean blueMeshBean) {
        if (blueMeshBean == null) {
            return;
        }
        // The subscription is requested before the bean is stored, so readers only see a mesh
        // whose topic has already been asked for.
        subscribeMesh(blueMeshBean.getMeshId());
        lock.writeLock().lock();
        try {
            meshBeans.put(blueMeshBean.getMeshId(), blueMeshBean);
        } finally {
            lock.writeLock().unlock();
        }
        // Runs after the write lock is released, so store work does not hold up readers of
        // meshBeans.
        BlueMeshStore.getInstance().addMesh(blueMeshBean);

    }

    @Override
    public void removeBlueMesh(String meshId) {
        lock.writeLock().lock();
        try {
            meshBeans.remove(meshId);
        } finally {
            lock.writeLock().unlock();
        }
        BlueMeshStore.getInstance().removeMesh(meshId);
    }

    @Override
    public BlueMeshBean getBlueMeshBean(String blueMeshId) {
        // Read under the read lock, so it never runs between the clear and putAll in replaceMap.
        lock.readLock().lock();
        try {
            return meshBeans.get(blueMeshId);
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public List<BlueMeshBean> getBlueMeshList() {
        lock.readLock().lock();
        try {
            // Returns a copy, so callers can iterate it while the map is being replaced.
            return new ArrayList<>(meshBeans.values());
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public void onDestroy() {
        clearMeshes();
    }

    /**
     * Builds the new map completely before taking the write lock. For a list with mesh ids A, A
     * and B, the later A bean wins and the map ends with two entries. An empty list leaves the map
     * empty.
     */
    private synchronized void updateMeshes(List<BlueMeshBean> meshBeans) {
        Map<String, BlueMeshBean> tempMeshBeans = new ConcurrentHashMap<>(meshBeans.size());
        for (BlueMeshBean meshBean : meshBeans) {
            subscribeMesh(meshBean.getMeshId());
            tempMeshBeans.put(meshBean.getMeshId(), meshBean);
        }

        replaceMap(tempMeshBeans);
    }

    private void replaceMap(Map<String, BlueMeshBean> meshBeans) {
        lock.writeLock().lock();
        try {
            this.meshBeans.clear();
            this.meshBeans.putAll(meshBeans);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private void clearMeshes() {
        // The emptiness check runs without the lock and skips the write lock when there is nothing
        // to clear.
        if (!meshBeans.isEmpty()) {
            lock.writeLock().lock();
            try {
                meshBeans.clear();
            } finally {
                lock.writeLock().unlock();
            }
        }
    }
}
