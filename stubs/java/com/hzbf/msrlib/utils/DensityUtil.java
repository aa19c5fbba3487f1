// Stand-in for the helper library com.hzbf.msrlib (not served by any registry): dp to pixels.
package com.hzbf.msrlib.utils;

import android.content.res.Resources;

public class DensityUtil {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
