/*
 * Fills FamilyMemberActivity's mPresenter with a value taken from the provider it was built with,
 * each time injectMembers is called.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilyMemberActivity_MembersInjector implements MembersInjector<FamilyMemberActivity> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public FamilyMemberActivity_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FamilyMemberActivity> create(
      Provider<EmptyPresenter> mPresenterProvider) {
    return new FamilyMemberActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FamilyMemberActivity instance) {
    // A null activity is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether the activity gets a new or a shared
    // EmptyPresenter depends on how that provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }
}
