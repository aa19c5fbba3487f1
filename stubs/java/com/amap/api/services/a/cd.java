// Stand-in for the AMap search SDK's internal error reporter (no served search SDK has this package): logs the error.
package com.amap.api.services.a;

import android.util.Log;

public class cd {
    public static void c(Throwable t, String where, String what) {
        Log.e("AMapSearch", where + "." + what + ": " + t);
    }
}
