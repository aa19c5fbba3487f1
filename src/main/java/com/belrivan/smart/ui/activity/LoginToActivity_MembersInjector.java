/*
 * Supplies LoginToActivity's presenter. injectMembers asks the Provider for a value on each call,
 * assigns it to mPresenter, and throws a NullPointerException for a null activity.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.LoginActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginToActivity_MembersInjector implements MembersInjector<LoginToActivity> {
    private final Provider<LoginActivityPresenter> mPresenterProvider;

    public LoginToActivity_MembersInjector(Provider<LoginActivityPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<LoginToActivity> create(Provider<LoginActivityPresenter> mPresenterProvider) {
        return new LoginToActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(LoginToActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Whether each call gets a new or a shared presenter depends on how the Provider was
            // built.
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }
}
