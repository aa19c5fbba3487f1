/*
 * Dagger factory for HomeFragmentPresenter. create wraps a members injector. Each get call
 * constructs a new presenter and passes it through that injector before returning it, so every
 * call yields a distinct, injected instance.
 */
package com.belrivan.smart.presenter.fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomeFragmentPresenter_Factory implements Factory<HomeFragmentPresenter> {
  private final MembersInjector<HomeFragmentPresenter> homeFragmentPresenterMembersInjector;

  public HomeFragmentPresenter_Factory(
      MembersInjector<HomeFragmentPresenter> homeFragmentPresenterMembersInjector) {
    this.homeFragmentPresenterMembersInjector = homeFragmentPresenterMembersInjector;
  }

  @Override
  public HomeFragmentPresenter get() {
    // The injector fills any injectable members of the new object, and the same instance is
    // returned.
    return MembersInjectors.injectMembers(
        homeFragmentPresenterMembersInjector, new HomeFragmentPresenter());
  }

  public static Factory<HomeFragmentPresenter> create(
      MembersInjector<HomeFragmentPresenter> homeFragmentPresenterMembersInjector) {
    return new HomeFragmentPresenter_Factory(homeFragmentPresenterMembersInjector);
  }
}
