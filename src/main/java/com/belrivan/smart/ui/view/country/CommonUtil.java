/*
 * Checks whether a string is an e-mail address.
 */
package com.belrivan.smart.ui.view.country;

import android.text.TextUtils;
import android.util.Patterns;

public class CommonUtil {

    public static boolean isEmail(String text) {
        // Null or empty text gives false; otherwise the whole text must match Android's
        // EMAIL_ADDRESS pattern.
        return !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }
}
