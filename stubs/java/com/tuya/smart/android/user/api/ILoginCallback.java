// Stand-in for the vendor IoT SDK (not served by any registry): sign-in result.
package com.tuya.smart.android.user.api;

import com.tuya.smart.android.user.bean.User;

public interface ILoginCallback {
    void onSuccess(User user);
    void onError(String code, String error);
}
