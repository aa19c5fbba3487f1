/*
 * Presenter requests through getAd with a string map, and View gets an AdBean or an error string.
 */
package com.belrivan.smart.contract;

import com.belrivan.smart.base.BasePresenter;
import com.belrivan.smart.base.BaseView;
import com.belrivan.smart.bean.AdBean;

import java.util.HashMap;

public interface SplashActivityContract {
    interface View extends BaseView{
        /**
         * AdBean declares no fields, so this callback carries no data of its own.
         */
        void showSuccessAdData(AdBean adBean);

        void showErrorData(String error);
    }

    interface Presenter extends BasePresenter<View>{
        void getAd(HashMap<String, String> param);
    }
}
