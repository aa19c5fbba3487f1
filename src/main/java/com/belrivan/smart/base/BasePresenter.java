/*
 * The contract every presenter keeps with its BaseView; the base screens attach it after injection
 * and detach it on teardown.
 */
package com.belrivan.smart.base;

public interface BasePresenter<T extends BaseView> {

    void showError(String msg);

    void attachView(T view);

    void detachView();

    T getView();

    void onStart();

    void onStop();

    void toLogin();

    void closeDialog();
}
