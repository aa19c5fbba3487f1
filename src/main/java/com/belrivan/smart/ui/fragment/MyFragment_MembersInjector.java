/*
 * Gives MyFragment its presenter. Each injectMembers call takes one MyFragmentPresenter from the
 * Provider supplied at creation and assigns it to the instance's mPresenter field.
 */
package com.belrivan.smart.ui.fragment;

import com.belrivan.smart.presenter.fragment.MyFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<MyFragmentPresenter> mPresenterProvider;

  public MyFragment_MembersInjector(Provider<MyFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyFragment> create(
      Provider<MyFragmentPresenter> mPresenterProvider) {
    return new MyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    // The null check fails right away with a clear message instead of a bare dereference on the
    // next line.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider once. Whether the same presenter comes back depends on how the
    // provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }
}
