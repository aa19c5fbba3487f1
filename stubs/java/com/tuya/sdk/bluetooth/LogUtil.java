// Stand-in for the vendor IoT SDK (not served by any registry): BLE log.
package com.tuya.sdk.bluetooth;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
