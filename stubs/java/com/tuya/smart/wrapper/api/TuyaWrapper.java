// Stand-in for the vendor IoT SDK (not served by any registry): the bundles' set-up; vendor screens open app routes through route().
package com.tuya.smart.wrapper.api;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public class TuyaWrapper {
    private static RouterListener routerListener;

    public static void init(Application application, RouterListener listener) {
        routerListener = listener;
    }

    public static void onLogin() {
    }

    public static void route(Context context, String target, Bundle bundle) {
        if (routerListener != null) {
            routerListener.onRouterInvoke(context, target, bundle);
        }
    }
}
