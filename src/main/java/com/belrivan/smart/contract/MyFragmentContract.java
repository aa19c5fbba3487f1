/*
 * Presenter fetches MeData and a list of KeFuBean from string-map parameters. View has one success
 * callback for each result and a shared error callback.
 */
package com.belrivan.smart.contract;

import com.belrivan.smart.base.BasePresenter;
import com.belrivan.smart.base.BaseView;
import com.belrivan.smart.bean.KeFuBean;
import com.belrivan.smart.bean.MeData;

import java.util.HashMap;
import java.util.List;

public interface MyFragmentContract {
    interface View extends BaseView{
        void showSuccessData(MeData meData);
        void showErrorData(String error);

        void showSuccessKeFu(List<KeFuBean> keFuList);
    }

    interface Presenter extends BasePresenter<View>{
        void getMeData(HashMap<String, String> params);

        void getKeFu(HashMap<String, String> params);
    }
}
