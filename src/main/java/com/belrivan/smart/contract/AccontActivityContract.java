/*
 * Pairs a View callback set with a Presenter whose edit methods take string maps and return void,
 * so outcomes reach the screen only through View.
 */
package com.belrivan.smart.contract;

import com.belrivan.smart.base.BasePresenter;
import com.belrivan.smart.base.BaseView;

import java.util.HashMap;

public interface AccontActivityContract {
    interface View extends BaseView{
        void showErrorData(String error);

        void showSuccessData(String data);

        void showSuccessAvatarData(String headUrl);
    }

    interface Presenter extends BasePresenter<View>{
        void editNickname(HashMap<String, String> params);

        void editAvatar(HashMap<String, String> params);
    }
}
