// Stand-in for the vendor IoT SDK (not served by any registry): input checks.
package com.tuya.smart.android.common.utils;

import android.util.Patterns;

public class ValidatorUtil {
    public static boolean isEmail(String s) {
        return s != null && Patterns.EMAIL_ADDRESS.matcher(s).matches();
    }
}
