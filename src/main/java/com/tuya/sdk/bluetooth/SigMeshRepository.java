/*
 * Holds the current SIG mesh beans in memory, keyed by mesh id, mirrors single adds and removes to
 * SigMeshStore, and passes mesh and device state calls straight through to that store. Adding or
 * loading a mesh subscribes MQTT topics for the mesh and for each of its devices whose
 * isBleMeshWifi is true. Bulk loads build a new map and swap it in under the fair write lock,
 * while single lookups and list copies take the read lock.
 */
package com.tuya.sdk.bluetooth;

import android.text.TextUtils;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaMqttPlugin;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class SigMeshRepository implements SigMeshApi {

    public Map<String, SigMeshBean> sigMeshBeans;
    public ReadWriteLock lock;

    public static class SingletonHolder {

        public static SigMeshRepository INSTANCE = new SigMeshRepository();
    }

    public static SigMeshRepository getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public SigMeshRepository() {
        lock = new ReentrantReadWriteLock(true);
        sigMeshBeans = new ConcurrentHashMap<>(5);
    }

    /**
     * Device topics are subscribed only when both plugins are present, and they come from the
     * device plugin's mesh device list, so a device that list doesn't yet hold gets no topic.
     */
    private void subscribeMesh(String meshId) {
        ITuyaMqttPlugin plugin = PluginManager.service(ITuyaMqttPlugin.class);
        if (plugin != null) {
            plugin.getMqttServerInstance().subscribe("smart/mb/in/" + meshId, null);
            ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
            if (devicePlugin != null) {
                // A mesh with no devices in this list gets only its own topic.
                List<DeviceBean> deviceBeans = devicePlugin.getDataInstance().getMeshDeviceList(meshId);
                for (DeviceBean deviceBean : deviceBeans) {
                    if (deviceBean.isBleMeshWifi()) {
                        plugin.getMqttServerInstance().subscribe("smart/mb/in/" + deviceBean.getDevId(), null);
                    }
                }
            }
        }
    }

    @Override
    public void updateSigMesh(List<SigMeshBean> sigMeshBeans) {
        updateMeshes(sigMeshBeans);
    }

    @Override
    public void addSigMesh(SigMeshBean sigMeshBean) {
        if (sigMeshBean == null) {
            return;
        }
        // The topic request runs before the bean is stored and outside the lock, so it doesn't
        // block readers.
        subscribeMesh(sigMeshBean.getMeshId());
        lock.writeLock().lock();
        try {
            sigMeshBeans.put(sigMeshBean.getMeshId(), sigMeshBean);
        } finally {
            lock.writeLock().unlock();
        }
        // SigMeshStore receives the bean only after the in-memory map holds it.
        SigMeshStore.getInstance().addMesh(sigMeshBean);

    }

    @Override
    public void removeSigMesh(String mesheId) {
        lock.writeLock().lock();
        try {
            sigMeshBeans.remove(mesheId);
        } finally {
            lock.writeLock().unlock();
        }
        SigMeshStore.getInstance().removeMesh(mesheId);
    }

    @Override
    public SigMeshBean getSigMeshBean(String sigMeshId) {
        // A null or empty id returns null without taking the read lock.
        if (!TextUtils.isEmpty(sigMeshId)) {
            lock.readLock().lock();
            try {
                return sigMeshBeans.get(sigMeshId);
            } finally {
                lock.readLock().unlock();
            }
        }
        return null;
    }

    @Override
    public List<SigMeshBean> getSigMeshList() {
        lock.readLock().lock();
        try {
            // A copy, so later adds or a bulk replace do not change the caller's list.
            return new ArrayList<>(sigMeshBeans.values());
        } finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public void onDestroy() {
        clearMeshes();
    }

    /**
     * synchronized keeps two bulk loads from interleaving. Every mesh's subscriptions are
     * requested before the swap, so readers see the new set only after all its topics have been
     * asked for. With duplicate ids, the last bean in list order is kept.
     */
    private synchronized void updateMeshes(List<SigMeshBean> sigMeshBeans) {
        Map<String, SigMeshBean> tempSigMeshBeans = new ConcurrentHashMap<>(sigMeshBeans.size());
        for (SigMeshBean sigMeshBean : sigMeshBeans) {
            subscribeMesh(sigMeshBean.getMeshId());
            tempSigMeshBeans.put(sigMeshBean.getMeshId(), sigMeshBean);
        }

        replaceMap(tempSigMeshBeans);
    }

    private void replaceMap(Map<String, SigMeshBean> sigMeshBeans) {
        lock.writeLock().lock();
        try {
            // Clear and putAll run under one write lock, so getSigMeshList never sees a
            // half-replaced map, nor getSigMeshBean a missing entry.
            this.sigMeshBeans.clear();
            this.sigMeshBeans.putAll(sigMeshBeans);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private void clearMeshes() {
        // Checked outside the lock; onDestroy leaves SigMeshStore and the MQTT subscriptions as
        // they are.
        if (!sigMeshBeans.isEmpty()) {
            lock.writeLock().lock();
            try {
                sigMeshBeans.clear();
            } finally {
                lock.writeLock().unlock();
            }
        }
    }

    @Override
    public int getMeshState(String meshId) {
        // State is read from SigMeshStore rather than sigMeshBeans, so it takes neither lock.
        return SigMeshStore.getInstance().getMeshState(meshId);
    }

    @Override
    public void notifyDeviceState(int state, String devId) {
        SigMeshStore.getInstance().notifyDeviceState(state, devId);
    }

    @Override
    public void setDeviceState(int state, String devId) {
        SigMeshStore.getInstance().setDeviceState(state, devId);
    }

    @Override
    public int getDeviceState(String devId) {
        return SigMeshStore.getInstance().getDeviceState(devId);
    }
}
