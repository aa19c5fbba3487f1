/*
 * Supplies an IntelligentFragment with its presenter by setting mPresenter from the held Provider.
 */
package com.belrivan.smart.ui.fragment;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntelligentFragment_MembersInjector implements MembersInjector<IntelligentFragment> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public IntelligentFragment_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IntelligentFragment> create(
      Provider<EmptyPresenter> mPresenterProvider) {
    return new IntelligentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IntelligentFragment instance) {
    // A null fragment fails fast with NullPointerException. Each call asks the provider for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
