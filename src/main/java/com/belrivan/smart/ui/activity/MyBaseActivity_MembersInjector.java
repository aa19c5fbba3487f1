/*
 * Holds a provider for the EmptyPresenter and, when given a MyBaseActivity, writes one value from
 * it into that activity's mPresenter field.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MyBaseActivity's presenter from the provider on each injectMembers call.
 */
public final class MyBaseActivity_MembersInjector implements MembersInjector<MyBaseActivity> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public MyBaseActivity_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyBaseActivity> create(Provider<EmptyPresenter> mPresenterProvider) {
    return new MyBaseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyBaseActivity instance) {
    // Null is rejected before the provider runs; each call asks the provider again, so sharing of
    // presenters follows the provider's scope.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
