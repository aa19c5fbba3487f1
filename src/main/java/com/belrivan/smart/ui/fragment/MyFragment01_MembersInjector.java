/*
 * Gives MyFragment01 its presenter. The Dagger component passes in a Provider, and each
 * injectMembers call takes one MyFragmentPresenter from that Provider and assigns it to the
 * fragment's mPresenter field.
 */
package com.belrivan.smart.ui.fragment;

import com.belrivan.smart.presenter.fragment.MyFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment01_MembersInjector implements MembersInjector<MyFragment01> {
  private final Provider<MyFragmentPresenter> mPresenterProvider;

  public MyFragment01_MembersInjector(Provider<MyFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyFragment01> create(
      Provider<MyFragmentPresenter> mPresenterProvider) {
    return new MyFragment01_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyFragment01 instance) {
    // A null instance fails right away with a clear message, instead of later with a plain null
    // dereference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per injection. Whether repeated calls return the same presenter depends
    // on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
