// Stand-in for the vendor IoT SDK (not served by any registry): home list result.
package com.tuya.smart.home.sdk.callback;

import com.tuya.smart.home.sdk.bean.HomeBean;
import java.util.List;

public interface ITuyaGetHomeListCallback {
    void onSuccess(List<HomeBean> homeBeans);
    void onError(String code, String error);
}
