// Stand-in for the vendor home-page bundle (not served by any registry): usage statistics.
package com.tuya.smart.homepage.utils;

import com.tuya.smart.android.common.utils.L;

public class StatUtil {
    public static void setStatEvent(String eventId) {
        L.d("StatUtil", "event " + eventId);
    }
}
