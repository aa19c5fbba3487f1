/*
 * Process-wide cache of HomeBean objects keyed by home id, reached through the lazily created
 * singleton from getInstance. A ConcurrentHashMap lets threads read and write it without extra
 * locking.
 */
package com.tuya.sdk.home;

import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class HomeCache {
    public static volatile HomeCache INSTANCE;


    public ConcurrentHashMap<Long, HomeBean> homes = new ConcurrentHashMap<>();


    public static HomeCache getInstance() {
        if (INSTANCE == null) {
            synchronized (HomeCache.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HomeCache();
                }
            }
        }
        return INSTANCE;
    }

    public HomeBean getHome(long homeId) {
        return homes.get(homeId);
    }

    public void removeHome(long homeId) {
        homes.remove(homeId);
    }

    public void putHome(long homeId, HomeBean home) {
        homes.put(homeId, home);
    }


    /**
     * Returns a new list, so later cache changes don't alter it, and its order is the map's
     * iteration order.
     */
    public List<HomeBean> getHomes() {
        return new ArrayList<>(homes.values());
    }

    public void clear() {
        homes.clear();
    }

}
