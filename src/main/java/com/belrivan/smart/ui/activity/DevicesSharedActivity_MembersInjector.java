/*
 * Sets the presenter field of a DevicesSharedActivity from a Dagger Provider, so each injection
 * uses whatever instance that provider yields. The static create method does the same as the
 * constructor. injectMembers rejects a null activity with a NullPointerException before it asks
 * the provider for anything.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicesSharedActivity_MembersInjector 
                 implements MembersInjector<DevicesSharedActivity> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public DevicesSharedActivity_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {

      this.mPresenterProvider = mPresenterProvider;

  }

  public static MembersInjector<DevicesSharedActivity> create(
        Provider<EmptyPresenter> mPresenterProvider) {
    return new DevicesSharedActivity_MembersInjector(
             mPresenterProvider);
  }

  @Override
  public void injectMembers(DevicesSharedActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
             }
           instance.mPresenter = mPresenterProvider.get();
  }
}
