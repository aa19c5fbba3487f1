/*
 * Fills the presenter field of a OneKeyFragment. create and the constructor only store the
 * provider, so no presenter is obtained until injectMembers runs.
 */
package com.belrivan.smart.ui.fragment;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets OneKeyFragment's presenter from the provider on each injectMembers call.
 */
public final class OneKeyFragment_MembersInjector implements MembersInjector<OneKeyFragment> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public OneKeyFragment_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OneKeyFragment> create(Provider<EmptyPresenter> mPresenterProvider) {
    return new OneKeyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OneKeyFragment instance) {
    // A null fragment is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share a presenter depends on the
    // provider.
    instance.mPresenter = mPresenterProvider.get();
  }
}
