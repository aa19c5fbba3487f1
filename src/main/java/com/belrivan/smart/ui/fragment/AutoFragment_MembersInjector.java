/*
 * Sets the fragment's mPresenter field from a provider. Each injectMembers call asks the provider
 * again, so whether fragments share a presenter depends on that provider.
 */
package com.belrivan.smart.ui.fragment;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoFragment_MembersInjector implements MembersInjector<AutoFragment> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public AutoFragment_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<AutoFragment> create(
      Provider<EmptyPresenter> mPresenterProvider) {
    return new AutoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AutoFragment instance) {
    // A null target is rejected with NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
