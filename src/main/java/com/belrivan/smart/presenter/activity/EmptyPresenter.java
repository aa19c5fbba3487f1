/*
 * Presenter with no behaviour of its own beyond what RxPresenter provides, injectable through its
 * empty constructor.
 */
package com.belrivan.smart.presenter.activity;

import com.belrivan.smart.contract.EmptyContract;
import com.belrivan.smart.presenter.net.RxPresenter;

import javax.inject.Inject;

public class EmptyPresenter extends RxPresenter<EmptyContract.View> implements EmptyContract.Presenter{

    @Inject
    public EmptyPresenter(){}
}
