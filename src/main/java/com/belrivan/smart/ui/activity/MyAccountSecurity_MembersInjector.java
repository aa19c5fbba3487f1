/*
 * Supplies MyAccountSecurity's presenter. injectMembers assigns an instance from the provider to
 * mPresenter and throws NullPointerException for a null target.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountSecurity_MembersInjector
    implements MembersInjector<MyAccountSecurity> {
  /**
   * Kept for the injector's lifetime; get() is called again on every injectMembers call.
   */
  private final Provider<EmptyPresenter> mPresenterProvider;

  public MyAccountSecurity_MembersInjector(
      Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyAccountSecurity> create(
      Provider<EmptyPresenter> mPresenterProvider) {
    return new MyAccountSecurity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyAccountSecurity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
