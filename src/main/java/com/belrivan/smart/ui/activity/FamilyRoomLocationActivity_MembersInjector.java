/*
 * Fills the activity's mPresenter field from an EmptyPresenter provider when Dagger injects the
 * activity. create and the constructor only keep the provider, and each injectMembers call asks it
 * again.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilyRoomLocationActivity_MembersInjector implements MembersInjector<FamilyRoomLocationActivity> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public FamilyRoomLocationActivity_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FamilyRoomLocationActivity> create(
      Provider<EmptyPresenter> mPresenterProvider) {
    return new FamilyRoomLocationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FamilyRoomLocationActivity instance) {
    // A null activity is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
