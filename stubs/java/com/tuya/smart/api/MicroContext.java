// Stand-in for the vendor biz-bundle framework (not served by any registry): the bundles' application and service lookup.
package com.tuya.smart.api;

import android.app.ActivityThread;
import android.app.Application;

import com.tuya.smart.api.service.MicroServiceManager;

public class MicroContext {
    public static Application getApplication() {
        return ActivityThread.currentApplication();
    }

    public static <T> T findServiceByInterface(String interfaceName) {
        return MicroServiceManager.getInstance().findServiceByInterface(interfaceName);
    }

    public static MicroServiceManager getServiceManager() {
        return MicroServiceManager.getInstance();
    }
}
