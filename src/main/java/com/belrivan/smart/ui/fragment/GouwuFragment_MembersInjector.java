/*
 * Holds a provider for the EmptyPresenter and, when given a GouwuFragment, writes one value from
 * it into that fragment's mPresenter field.
 */
package com.belrivan.smart.ui.fragment;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets GouwuFragment's presenter from the provider on each injectMembers call.
 */
public final class GouwuFragment_MembersInjector implements MembersInjector<GouwuFragment> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public GouwuFragment_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GouwuFragment> create(Provider<EmptyPresenter> mPresenterProvider) {
    return new GouwuFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GouwuFragment instance) {
    // Null is rejected before the provider runs; the provider is asked again on each call, so
    // sharing follows its scope.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
