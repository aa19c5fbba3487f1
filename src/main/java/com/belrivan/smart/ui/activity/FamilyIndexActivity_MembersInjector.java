/*
 * Fills FamilyIndexActivity's mPresenter with a value taken from the provider it was built with,
 * each time injectMembers is called.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilyIndexActivity_MembersInjector implements MembersInjector<FamilyIndexActivity> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public FamilyIndexActivity_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FamilyIndexActivity> create(
      Provider<EmptyPresenter> mPresenterProvider) {
    return new FamilyIndexActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FamilyIndexActivity instance) {
    // A null activity is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether the activity gets a new or a shared
    // EmptyPresenter depends on how that provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }
}
