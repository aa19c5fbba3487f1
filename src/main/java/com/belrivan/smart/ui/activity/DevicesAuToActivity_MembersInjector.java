/*
 * Dagger member injector for DevicesAuToActivity. It keeps an EmptyPresenter provider and, on each
 * injectMembers call, stores a fresh provider result in the activity's mPresenter field. A null
 * activity is rejected with NullPointerException before the provider is used.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicesAuToActivity_MembersInjector
    implements MembersInjector<DevicesAuToActivity> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public DevicesAuToActivity_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DevicesAuToActivity> create(
      Provider<EmptyPresenter> mPresenterProvider) {
    return new DevicesAuToActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DevicesAuToActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
