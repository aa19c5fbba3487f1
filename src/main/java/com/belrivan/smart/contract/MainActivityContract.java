/*
 * Declares login and register requests on Presenter with matching View callbacks. Register
 * failures get their own showErrorRegistData path.
 */
package com.belrivan.smart.contract;

import com.belrivan.smart.base.BasePresenter;
import com.belrivan.smart.base.BaseView;
import com.belrivan.smart.bean.LoginActivityBean;
import com.belrivan.smart.bean.RegistBean;

import java.util.HashMap;

public interface MainActivityContract {
    interface View extends BaseView{
        void showErrorData(String error);

        /**
         * Overloaded with the RegistBean version, and the compiler picks between them by argument
         * type. A bare null argument is therefore ambiguous and will not compile.
         */
        void showSuccessData(LoginActivityBean bean);

        void showSuccessData(RegistBean registBean);

        void showErrorRegistData(String msg);
    }

    interface Presenter extends BasePresenter<View>{
        void toLogin(HashMap<String, String> params);

        void toRegister(HashMap<String, String> params);
    }
}
