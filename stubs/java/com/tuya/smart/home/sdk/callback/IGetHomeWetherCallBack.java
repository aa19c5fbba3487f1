// Stand-in for the vendor IoT SDK (not served by any registry): weather detail result.
package com.tuya.smart.home.sdk.callback;

import com.tuya.smart.home.sdk.bean.DashBoardBean;
import java.util.List;

public interface IGetHomeWetherCallBack {
    void onSuccess(List<DashBoardBean> list);
    void onFailure(String code, String error);
}
