// Stand-in for the vendor IoT SDK (not served by any registry): account call result.
package com.tuya.smart.android.user.api;

public interface IResetPasswordCallback {
    void onSuccess();
    void onError(String code, String error);
}
