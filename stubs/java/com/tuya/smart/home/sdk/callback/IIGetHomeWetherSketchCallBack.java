// Stand-in for the vendor IoT SDK (not served by any registry): weather sketch result.
package com.tuya.smart.home.sdk.callback;

import com.tuya.smart.home.sdk.bean.WeatherBean;

public interface IIGetHomeWetherSketchCallBack {
    void onSuccess(WeatherBean bean);
    void onFailure(String code, String error);
}
