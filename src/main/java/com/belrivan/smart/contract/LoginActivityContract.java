/*
 * Declares an empty View and Presenter pair, with Presenter typed to this contract's own View.
 */
package com.belrivan.smart.contract;

import com.belrivan.smart.base.BasePresenter;
import com.belrivan.smart.base.BaseView;

public interface LoginActivityContract {
    interface View extends BaseView {}

    interface Presenter extends BasePresenter<View> {}
}
