/*
 * Injects ChangeMobileActivity's presenter: injectMembers rejects a null activity with
 * NullPointerException, then assigns whatever the stored EmptyPresenter provider returns to
 * mPresenter.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeMobileActivity_MembersInjector implements MembersInjector<ChangeMobileActivity> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public ChangeMobileActivity_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeMobileActivity> create(
      Provider<EmptyPresenter> mPresenterProvider) {
    return new ChangeMobileActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeMobileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every call, so injecting the same activity twice replaces
    // mPresenter.
    instance.mPresenter = mPresenterProvider.get();
  }
}
