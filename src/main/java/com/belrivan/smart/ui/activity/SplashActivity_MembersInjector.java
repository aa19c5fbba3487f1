/*
 * Gives SplashActivity its presenter: create wraps a provider, and injectMembers takes one
 * presenter from that provider and assigns it to the activity's mPresenter field.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.SplashActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashActivityPresenter> mPresenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashActivityPresenter> mPresenterProvider) {
    return new SplashActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
