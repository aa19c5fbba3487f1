/*
 * Fills ForgetPasswordActivity's mPresenter field from a supplied Provider; create only wraps the
 * provider, and injectMembers rejects a null activity with NullPointerException before asking the
 * provider for a presenter.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.LoginActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordActivity_MembersInjector implements MembersInjector<ForgetPasswordActivity> {
  private final Provider<LoginActivityPresenter> mPresenterProvider;

  public ForgetPasswordActivity_MembersInjector(
      Provider<LoginActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPasswordActivity> create(
      Provider<LoginActivityPresenter> mPresenterProvider) {
    return new ForgetPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so whether activities share one presenter depends on the
    // provider given.
    instance.mPresenter = mPresenterProvider.get();
  }
}
