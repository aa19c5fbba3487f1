/*
 * Dagger factory that builds an AccontActivityPresenter by calling its no-argument constructor and
 * then running the stored members injector on the new object.
 */
package com.belrivan.smart.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AccontActivityPresenter_Factory implements Factory<AccontActivityPresenter> {
  private final MembersInjector<AccontActivityPresenter> accontActivityPresenterMembersInjector;

  public AccontActivityPresenter_Factory(
      MembersInjector<AccontActivityPresenter> accontActivityPresenterMembersInjector) {
    this.accontActivityPresenterMembersInjector = accontActivityPresenterMembersInjector;
  }

  /**
   * The factory keeps no instance, so each call returns a newly constructed presenter.
   */
  @Override
  public AccontActivityPresenter get() {
    return MembersInjectors.injectMembers(
        accontActivityPresenterMembersInjector, new AccontActivityPresenter());
  }

  public static Factory<AccontActivityPresenter> create(
      MembersInjector<AccontActivityPresenter> accontActivityPresenterMembersInjector) {
    return new AccontActivityPresenter_Factory(accontActivityPresenterMembersInjector);
  }
}
