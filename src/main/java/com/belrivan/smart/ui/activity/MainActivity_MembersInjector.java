/*
 * Assigns a MainActivityPresenter, taken from the provider held since construction, to
 * MainActivity's mPresenter each time injectMembers is called.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.MainActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MainActivity's presenter from the provider on each injectMembers call.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Never reassigned after construction, so create or the constructor fixes the provider for this
   * instance's lifetime.
   */
  private final Provider<MainActivityPresenter> mPresenterProvider;

  public MainActivity_MembersInjector(Provider<MainActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainActivityPresenter> mPresenterProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // No presenter is fetched for a null activity; the call throws.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
