/*
 * Login screen presenter that declares no methods of its own. All its behaviour comes from
 * RxPresenter, and Dagger builds it through the empty constructor.
 */
package com.belrivan.smart.presenter.activity;

import com.belrivan.smart.contract.LoginActivityContract;
import com.belrivan.smart.presenter.net.RxPresenter;

import javax.inject.Inject;

/**
 * @desc login界面presenter
 */

public class LoginActivityPresenter extends RxPresenter<LoginActivityContract.View> implements LoginActivityContract.Presenter {

    @Inject
    public LoginActivityPresenter() {
    }
}
