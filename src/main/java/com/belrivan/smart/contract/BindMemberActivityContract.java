/*
 * Pairs a Presenter exposing bindMember with a View that receives either an error string or a
 * success string.
 */
package com.belrivan.smart.contract;

import com.belrivan.smart.base.BasePresenter;
import com.belrivan.smart.base.BaseView;

import java.util.HashMap;

public interface BindMemberActivityContract {
    interface View extends BaseView{
        void showErrorData(String error);

        void showSuccessData(String data);
    }

    interface Presenter extends BasePresenter<View>{
        void bindMember(HashMap<String, String> params);
    }
}
