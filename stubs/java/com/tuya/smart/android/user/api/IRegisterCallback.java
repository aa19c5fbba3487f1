// Stand-in for the vendor IoT SDK (not served by any registry): registration result.
package com.tuya.smart.android.user.api;

import com.tuya.smart.android.user.bean.User;

public interface IRegisterCallback {
    void onSuccess(User user);
    void onError(String code, String error);
}
