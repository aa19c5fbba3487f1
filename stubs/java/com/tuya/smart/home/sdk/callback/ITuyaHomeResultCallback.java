// Stand-in for the vendor IoT SDK (not served by any registry): home result.
package com.tuya.smart.home.sdk.callback;

import com.tuya.smart.home.sdk.bean.HomeBean;

public interface ITuyaHomeResultCallback {
    void onSuccess(HomeBean bean);
    void onError(String code, String error);
}
