/*
 * Supplies HomeFragment with its presenter by copying the provider's value into the mPresenter
 * field when the injector is applied.
 */
package com.belrivan.smart.ui.fragment;

import com.belrivan.smart.presenter.fragment.HomeFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeFragmentPresenter> mPresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomeFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomeFragmentPresenter> mPresenterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Rejects a null fragment up front.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is whatever the provider returns when injection runs.
    instance.mPresenter = mPresenterProvider.get();
  }
}
