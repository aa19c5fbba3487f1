// Stand-in for the vendor IoT SDK (not served by any registry): result of a call without a value.
package com.tuya.smart.sdk.api;

public interface IResultCallback {
    void onSuccess();
    void onError(String code, String error);
}
