/*
 * Dagger injector that sets MainActivity01's mPresenter from a provider; injectMembers throws
 * NullPointerException for a null target before the provider is asked.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.MainActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity01_MembersInjector implements MembersInjector<MainActivity01> {
  private final Provider<MainActivityPresenter> mPresenterProvider;

  public MainActivity01_MembersInjector(Provider<MainActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainActivity01> create(
      Provider<MainActivityPresenter> mPresenterProvider) {
    return new MainActivity01_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity01 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so sharing of presenters depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
