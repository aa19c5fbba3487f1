/*
 * Supplies ChangePasswordActivity's mPresenter from a Provider when its members are injected.
 * create wraps the provider. injectMembers throws NullPointerException for a null activity, and
 * otherwise calls the provider's get() once per call and assigns the result to mPresenter.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.LoginActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  /**
   * Queried on every injectMembers call; whether it hands back the same presenter each time
   * depends on the provider.
   */
  private final Provider<LoginActivityPresenter> mPresenterProvider;

  public ChangePasswordActivity_MembersInjector(Provider<LoginActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<LoginActivityPresenter> mPresenterProvider) {
    return new ChangePasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
