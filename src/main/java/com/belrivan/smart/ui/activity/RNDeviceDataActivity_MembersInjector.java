/*
 * Fills RNDeviceDataActivity's mPresenter from a Dagger Provider. create wraps a provider in a new
 * injector. injectMembers rejects a null activity with NullPointerException, then assigns the
 * provider's result.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RNDeviceDataActivity_MembersInjector implements MembersInjector<RNDeviceDataActivity> {
        private final Provider<EmptyPresenter> mPresenterProvider;

        public RNDeviceDataActivity_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
        }

public static MembersInjector<RNDeviceDataActivity> create(Provider<EmptyPresenter> mPresenterProvider) {
        return new RNDeviceDataActivity_MembersInjector(mPresenterProvider);
        }

        @Override
        public void injectMembers(RNDeviceDataActivity instance) {
        if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on each injection, so its scoping decides whether activities share
        // one presenter.
        instance.mPresenter = mPresenterProvider.get();
        }
        }
