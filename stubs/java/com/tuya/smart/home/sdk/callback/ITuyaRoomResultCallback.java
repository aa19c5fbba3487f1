// Stand-in for the vendor IoT SDK (not served by any registry): room result.
package com.tuya.smart.home.sdk.callback;

import com.tuya.smart.home.sdk.bean.RoomBean;

public interface ITuyaRoomResultCallback {
    void onSuccess(RoomBean bean);
    void onError(String code, String error);
}
