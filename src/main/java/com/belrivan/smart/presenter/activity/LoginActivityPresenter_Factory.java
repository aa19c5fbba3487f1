/*
 * Dagger factory for LoginActivityPresenter that constructs a new presenter on each get() call and
 * runs the stored members injector on it before returning it.
 */
package com.belrivan.smart.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginActivityPresenter_Factory implements Factory<LoginActivityPresenter> {
  private final MembersInjector<LoginActivityPresenter> loginActivityPresenterMembersInjector;

  public LoginActivityPresenter_Factory(
      MembersInjector<LoginActivityPresenter> loginActivityPresenterMembersInjector) {
    this.loginActivityPresenterMembersInjector = loginActivityPresenterMembersInjector;
  }

  @Override
  public LoginActivityPresenter get() {
    return MembersInjectors.injectMembers(
        loginActivityPresenterMembersInjector, new LoginActivityPresenter());
  }

  /**
   * Static factory method that only wraps the injector, so nothing is built until get() is called.
   */
  public static Factory<LoginActivityPresenter> create(
      MembersInjector<LoginActivityPresenter> loginActivityPresenterMembersInjector) {
    return new LoginActivityPresenter_Factory(loginActivityPresenterMembersInjector);
  }
}
