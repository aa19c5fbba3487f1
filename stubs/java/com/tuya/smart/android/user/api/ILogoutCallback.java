// Stand-in for the vendor IoT SDK (not served by any registry): account call result.
package com.tuya.smart.android.user.api;

public interface ILogoutCallback {
    void onSuccess();
    void onError(String code, String error);
}
