/*
 * Fills BindMobileActivity's mPresenter from the provider passed to create or to the constructor.
 * injectMembers throws NullPointerException for a null activity and otherwise calls the provider
 * once per call.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindMobileActivity_MembersInjector implements MembersInjector<BindMobileActivity> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public BindMobileActivity_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindMobileActivity> create(
      Provider<EmptyPresenter> mPresenterProvider) {
    return new BindMobileActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindMobileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each call yields a fresh presenter depends on the provider's own scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
