/*
 * Base presenter that ties a view to network calls. attachView stores the view and takes the
 * shared ApiHost from RetrofitHelper. Subclasses register each request's Disposable through
 * addSubscribe, and detachView disposes them all and clears the view.
 */
package com.belrivan.smart.presenter.net;

import com.belrivan.smart.ApiHost;
import com.belrivan.smart.base.BasePresenter;
import com.belrivan.smart.base.BaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxPresenter<T extends BaseView> implements BasePresenter<T> {
    public CompositeDisposable mDisposables;
    public RetrofitHelper mRetrofitHelper;
    public T mView;
    public ApiHost apis;

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void attachView(T view) {
        mView = view;
        // apis stays null until this runs, so requests may only start after attachView.
        mRetrofitHelper = RetrofitHelper.getInstance();
        apis = mRetrofitHelper.getApis();
    }

    @Override
    public void detachView() {
        unSubscribe();
        mView = null;
    }

    @Override
    public T getView() {
        return mView;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    public void unSubscribe() {
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    protected void addSubscribe(Disposable subscription) {
        // Created lazily on the first request. After detachView disposes it, later adds are
        // disposed immediately by CompositeDisposable rather than kept.
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(subscription);
    }

    @Override
    public void toLogin() {
        if (mView != null) {
            mView.toLogin();
        }
    }

    @Override
    public void closeDialog() {
        mView.closeWaiteDialog();
    }
}
