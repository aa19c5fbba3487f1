/*
 * Reads the user currently held by the Tuya home SDK and returns display fields from it. Each
 * field getter returns an empty string when no user is logged in, while getUser returns the SDK's
 * user object unchanged, which may be null.
 */
package com.belrivan.smart.utils;

import android.text.TextUtils;

import com.belrivan.smart.ui.view.country.CommonUtil;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class TuyaUtil {

    public static String getNickName() {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        if (user == null) {
            return "";
        }
        return user.getNickName();
    }

    public static String getUserName() {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        if (user == null) {
            return "";
        }
        // A mobile number wins when present; otherwise the username is returned only if it passes
        // the email check, so a plain account name gives an empty string.
        String phone = user.getMobile();
        if (TextUtils.isEmpty(phone)) {
            String username = user.getUsername();
            if (CommonUtil.isEmail(username)) {
                return username;
            }
            return "";
        }

        return phone;
    }

    public static String getHeadUrl() {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        if (user == null) {
            return "";
        }
        return user.getHeadPic();
    }

    public static User getUser(){
        return TuyaHomeSdk.getUserInstance().getUser();
    }
}
