/*
 * Supplies MyAccountActivity's presenter. injectMembers takes an instance from the provider and
 * assigns it to mPresenter, and throws NullPointerException for a null activity.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.AccontActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountActivity_MembersInjector
    implements MembersInjector<MyAccountActivity> {
  private final Provider<AccontActivityPresenter> mPresenterProvider;

  public MyAccountActivity_MembersInjector(
      Provider<AccontActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyAccountActivity> create(
      Provider<AccontActivityPresenter> mPresenterProvider) {
    return new MyAccountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyAccountActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether a new presenter comes back depends on how the
    // provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }
}
