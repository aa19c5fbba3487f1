/*
 * Supplies HomeDeviceFragment with its presenter by copying the provider's value into the
 * mPresenter field when the injector is applied.
 */
package com.belrivan.smart.ui.fragment;

import com.belrivan.smart.presenter.fragment.HomeFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeDeviceFragment_MembersInjector implements MembersInjector<HomeDeviceFragment> {
  private final Provider<HomeFragmentPresenter> mPresenterProvider;

  public HomeDeviceFragment_MembersInjector(Provider<HomeFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeDeviceFragment> create(
      Provider<HomeFragmentPresenter> mPresenterProvider) {
    return new HomeDeviceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeDeviceFragment instance) {
    // A null target throws immediately instead of failing later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes whatever the provider returns at call time; the fragment's initInject triggers this.
    instance.mPresenter = mPresenterProvider.get();
  }
}
