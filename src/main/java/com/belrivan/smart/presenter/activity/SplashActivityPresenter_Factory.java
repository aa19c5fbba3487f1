/*
 * Dagger factory that yields a new SplashActivityPresenter on every get() call, with the stored
 * members injector applied to it before it is returned.
 */
package com.belrivan.smart.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SplashActivityPresenter_Factory implements Factory<SplashActivityPresenter> {
  private final MembersInjector<SplashActivityPresenter> splashActivityPresenterMembersInjector;

  public SplashActivityPresenter_Factory(
      MembersInjector<SplashActivityPresenter> splashActivityPresenterMembersInjector) {
    this.splashActivityPresenterMembersInjector = splashActivityPresenterMembersInjector;
  }

  @Override
  public SplashActivityPresenter get() {
    return MembersInjectors.injectMembers(
        splashActivityPresenterMembersInjector, new SplashActivityPresenter());
  }

  /**
   * Static creator that stores the given injector in a new factory instance. No presenter is made
   * until get() is called.
   */
  public static Factory<SplashActivityPresenter> create(
      MembersInjector<SplashActivityPresenter> splashActivityPresenterMembersInjector) {
    return new SplashActivityPresenter_Factory(splashActivityPresenterMembersInjector);
  }
}
