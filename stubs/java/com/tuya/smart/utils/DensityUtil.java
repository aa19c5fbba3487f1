// Stand-in for the vendor IoT SDK (not served by any registry): screen unit conversion.
package com.tuya.smart.utils;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
