// Stand-in for the vendor IoT SDK (not served by any registry): result of a call with a value.
package com.tuya.smart.home.sdk.callback;

public interface ITuyaResultCallback<T> {
    void onSuccess(T result);
    void onError(String code, String error);
}
