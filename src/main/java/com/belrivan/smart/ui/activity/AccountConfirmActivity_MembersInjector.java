/*
 * Dagger members injector that sets AccountConfirmActivity's mPresenter from a Provider when
 * initInject runs.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.AccountConfirmActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountConfirmActivity_MembersInjector implements MembersInjector<AccountConfirmActivity> {
  private final Provider<AccountConfirmActivityPresenter> mPresenterProvider;

  public AccountConfirmActivity_MembersInjector(
      Provider<AccountConfirmActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountConfirmActivity> create(
      Provider<AccountConfirmActivityPresenter> mPresenterProvider) {
    return new AccountConfirmActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountConfirmActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
