/*
 * Process-wide cache of HgwBean objects keyed by device id, reached through the lazily created
 * singleton from getInstance. Reads go straight to the ConcurrentHashMap, while puts, removals and
 * clearing are also synchronized on the instance.
 */
package com.tuya.sdk.hardware;

import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.hardware.bean.HgwBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HgwBeanCacheManager {

    /**
     * Being volatile, together with the second null check under the class lock, lets getInstance
     * create one instance and publish it fully built to other threads.
     */
    public static volatile HgwBeanCacheManager instance;
    public Map<String, HgwBean> hgwBeans = new ConcurrentHashMap<>();
    public static final String TAG = "TuyaHgwBeanCacheManager";

    public static HgwBeanCacheManager getInstance() {
        if (instance == null) {
            synchronized (HgwBeanCacheManager.class) {
                if (instance == null) {
                    instance = new HgwBeanCacheManager();
                }
            }

        }
        return instance;
    }

    public HgwBean getHgwBean(String devId) {
        // ConcurrentHashMap rejects null keys, so a null id returns null instead of throwing.
        if (devId == null) {
            return null;
        }
        return hgwBeans.get(devId);
    }

    public synchronized void putHgwBean(String devId, HgwBean hgwBean) {
        if (TextUtils.isEmpty(devId) || hgwBean == null) {
            return;
        }
        hgwBeans.put(devId, hgwBean);
    }

    public synchronized void clear() {
        hgwBeans.clear();
    }

    public synchronized void  removeHgwBean(String devId) {
        L.d(TAG, "removeHgwBean devId: " + devId);
        hgwBeans.remove(devId);
    }


}
