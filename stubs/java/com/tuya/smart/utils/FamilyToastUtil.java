// Stand-in for the vendor IoT SDK (not served by any registry): the home bundle's toast.
package com.tuya.smart.utils;

import android.content.Context;
import android.widget.Toast;

public class FamilyToastUtil {
    public static void showFaimlyToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
