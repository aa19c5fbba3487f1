/*
 * Dagger factory for AccountConfirmActivityPresenter. get() constructs the presenter with its
 * empty constructor, then applies the stored members injector so that any injected members are
 * filled before the object is handed out.
 */
package com.belrivan.smart.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AccountConfirmActivityPresenter_Factory
    implements Factory<AccountConfirmActivityPresenter> {
  private final MembersInjector<AccountConfirmActivityPresenter>
      accountConfirmActivityPresenterMembersInjector;

  public AccountConfirmActivityPresenter_Factory(
      MembersInjector<AccountConfirmActivityPresenter>
          accountConfirmActivityPresenterMembersInjector) {
    this.accountConfirmActivityPresenterMembersInjector =
        accountConfirmActivityPresenterMembersInjector;
  }

  @Override
  public AccountConfirmActivityPresenter get() {
    return MembersInjectors.injectMembers(
        accountConfirmActivityPresenterMembersInjector, new AccountConfirmActivityPresenter());
  }

  /**
   * Static entry point used in place of the constructor. It only wraps the given injector and does
   * no work until get() is called.
   */
  public static Factory<AccountConfirmActivityPresenter> create(
      MembersInjector<AccountConfirmActivityPresenter>
          accountConfirmActivityPresenterMembersInjector) {
    return new AccountConfirmActivityPresenter_Factory(
        accountConfirmActivityPresenterMembersInjector);
  }
}
