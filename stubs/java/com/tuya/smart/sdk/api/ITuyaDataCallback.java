// Stand-in for the vendor IoT SDK (not served by any registry): result of a call with a value.
package com.tuya.smart.sdk.api;

public interface ITuyaDataCallback<T> {
    void onSuccess(T result);
    void onError(String code, String error);
}
