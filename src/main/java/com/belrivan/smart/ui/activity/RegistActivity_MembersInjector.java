/*
 * Dagger members injector for the registration activity. It stores a Provider, and injectMembers
 * assigns the value that provider supplies to the activity's mPresenter field.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.LoginActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistActivity_MembersInjector implements MembersInjector<RegistActivity> {
  private final Provider<LoginActivityPresenter> mPresenterProvider;

  public RegistActivity_MembersInjector(Provider<LoginActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegistActivity> create(
      Provider<LoginActivityPresenter> mPresenterProvider) {
    return new RegistActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegistActivity instance) {
    // A null activity fails fast with a NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
