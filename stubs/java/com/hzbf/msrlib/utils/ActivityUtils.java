// Stand-in for the helper library com.hzbf.msrlib (not served by any registry): screen changes with a transition;
// any non-zero transition type fades.
package com.hzbf.msrlib.utils;

import android.app.Activity;
import android.content.Intent;

public class ActivityUtils {
    public static void startActivity(Activity activity, Intent intent, int anim, boolean finish) {
        activity.startActivity(intent);
        transition(activity, anim);
        if (finish) {
            activity.finish();
        }
    }

    public static void back(Activity activity, int anim) {
        activity.finish();
        transition(activity, anim);
    }

    private static void transition(Activity activity, int anim) {
        if (anim != 0) {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
