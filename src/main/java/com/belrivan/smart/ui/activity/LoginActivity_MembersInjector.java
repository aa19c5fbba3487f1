/*
 * Injects a LoginActivityPresenter into LoginActivity: injectMembers checks the activity is not
 * null, then writes the provider's result into its mPresenter field.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.LoginActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets LoginActivity's presenter from the provider on each injectMembers call.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Typed to LoginActivityPresenter, matching this activity's presenter type rather than the
   * EmptyPresenter used by the simpler screens.
   */
  private final Provider<LoginActivityPresenter> mPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginActivityPresenter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Null input is rejected first.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
