/*
 * Dagger factory for MyFragmentPresenter. create wraps a members injector, and each get call
 * builds a fresh presenter and runs it through that injector, so callers never share an instance.
 */
package com.belrivan.smart.presenter.fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyFragmentPresenter_Factory implements Factory<MyFragmentPresenter> {
  private final MembersInjector<MyFragmentPresenter> myFragmentPresenterMembersInjector;

  public MyFragmentPresenter_Factory(
      MembersInjector<MyFragmentPresenter> myFragmentPresenterMembersInjector) {
    this.myFragmentPresenterMembersInjector = myFragmentPresenterMembersInjector;
  }

  @Override
  public MyFragmentPresenter get() {
    return MembersInjectors.injectMembers(
        myFragmentPresenterMembersInjector, new MyFragmentPresenter());
  }

  public static Factory<MyFragmentPresenter> create(
      MembersInjector<MyFragmentPresenter> myFragmentPresenterMembersInjector) {
    return new MyFragmentPresenter_Factory(myFragmentPresenterMembersInjector);
  }
}
