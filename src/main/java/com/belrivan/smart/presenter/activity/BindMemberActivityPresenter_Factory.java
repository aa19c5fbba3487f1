/*
 * Dagger factory for BindMemberActivityPresenter that creates a new presenter on every get() call
 * and passes it through the stored members injector before returning it.
 */
package com.belrivan.smart.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BindMemberActivityPresenter_Factory
    implements Factory<BindMemberActivityPresenter> {
  private final MembersInjector<BindMemberActivityPresenter>
      bindMemberActivityPresenterMembersInjector;

  public BindMemberActivityPresenter_Factory(
      MembersInjector<BindMemberActivityPresenter> bindMemberActivityPresenterMembersInjector) {
    this.bindMemberActivityPresenterMembersInjector = bindMemberActivityPresenterMembersInjector;
  }

  @Override
  public BindMemberActivityPresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new object and returns that same
    // object.
    return MembersInjectors.injectMembers(
        bindMemberActivityPresenterMembersInjector, new BindMemberActivityPresenter());
  }

  public static Factory<BindMemberActivityPresenter> create(
      MembersInjector<BindMemberActivityPresenter> bindMemberActivityPresenterMembersInjector) {
    return new BindMemberActivityPresenter_Factory(bindMemberActivityPresenterMembersInjector);
  }
}
