/*
 * Declares View and Presenter interfaces that add nothing beyond BaseView and BasePresenter.
 */
package com.belrivan.smart.contract;

import com.belrivan.smart.base.BasePresenter;
import com.belrivan.smart.base.BaseView;

public interface EmptyContract {
    interface View extends BaseView{}

    interface Presenter extends BasePresenter<View>{}

}
