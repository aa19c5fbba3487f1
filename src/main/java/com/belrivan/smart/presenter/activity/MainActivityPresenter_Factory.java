/*
 * Dagger factory for MainActivityPresenter. get() makes a new presenter with the no-argument
 * constructor, applies the stored members injector and returns it, so no instance is shared
 * between calls.
 */
package com.belrivan.smart.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  private final MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector;

  public MainActivityPresenter_Factory(
      MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector) {
    this.mainActivityPresenterMembersInjector = mainActivityPresenterMembersInjector;
  }

  @Override
  public MainActivityPresenter get() {
    return MembersInjectors.injectMembers(
        mainActivityPresenterMembersInjector, new MainActivityPresenter());
  }

  /**
   * Wraps the injector in a new factory without creating any presenter.
   */
  public static Factory<MainActivityPresenter> create(
      MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector) {
    return new MainActivityPresenter_Factory(mainActivityPresenterMembersInjector);
  }
}
