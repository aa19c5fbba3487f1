/*
 * Home-screen presenter with no logic of its own: view attachment, API access and subscription
 * cleanup all come from RxPresenter.
 */
package com.belrivan.smart.presenter.fragment;

import com.belrivan.smart.contract.HomeFragmentContract;
import com.belrivan.smart.presenter.net.RxPresenter;

import javax.inject.Inject;

public class HomeFragmentPresenter extends RxPresenter<HomeFragmentContract.View> implements HomeFragmentContract.Presenter {

    @Inject
    public HomeFragmentPresenter() {
    }
}
