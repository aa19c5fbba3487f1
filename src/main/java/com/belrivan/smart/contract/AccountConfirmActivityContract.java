/*
 * Binds a View that has one error callback and one RegistBean success callback to a Presenter
 * exposing toRegister, which takes its request as a string map.
 */
package com.belrivan.smart.contract;

import com.belrivan.smart.base.BasePresenter;
import com.belrivan.smart.base.BaseView;
import com.belrivan.smart.bean.RegistBean;

import java.util.HashMap;

public interface AccountConfirmActivityContract {
    interface View extends BaseView{
        void showErrorData(String error);

        void showSuccessData(RegistBean registBean);
    }

    interface Presenter extends BasePresenter<View>{
        void toRegister(HashMap<String, String> params);
    }
}
