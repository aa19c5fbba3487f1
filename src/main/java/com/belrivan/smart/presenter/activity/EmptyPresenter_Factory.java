/*
 * Dagger factory that returns a new EmptyPresenter from each get() call after applying the stored
 * members injector to it. create() simply wraps the injector in a new factory.
 */
package com.belrivan.smart.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EmptyPresenter_Factory implements Factory<EmptyPresenter> {
  /**
   * Supplied once at construction and used by every get() call.
   */
  private final MembersInjector<EmptyPresenter> emptyPresenterMembersInjector;

  public EmptyPresenter_Factory(MembersInjector<EmptyPresenter> emptyPresenterMembersInjector) {
    this.emptyPresenterMembersInjector = emptyPresenterMembersInjector;
  }

  @Override
  public EmptyPresenter get() {
    return MembersInjectors.injectMembers(emptyPresenterMembersInjector, new EmptyPresenter());
  }

  public static Factory<EmptyPresenter> create(
      MembersInjector<EmptyPresenter> emptyPresenterMembersInjector) {
    return new EmptyPresenter_Factory(emptyPresenterMembersInjector);
  }
}
