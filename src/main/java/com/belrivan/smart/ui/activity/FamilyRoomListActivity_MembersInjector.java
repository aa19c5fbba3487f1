/*
 * Sets an activity's presenter field with an instance taken from the Dagger provider given at
 * creation.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilyRoomListActivity_MembersInjector
    implements MembersInjector<FamilyRoomListActivity> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public FamilyRoomListActivity_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FamilyRoomListActivity> create(
      Provider<EmptyPresenter> mPresenterProvider) {
    return new FamilyRoomListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FamilyRoomListActivity instance) {
    // A null activity fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so its scope decides whether instances are
    // shared.
    instance.mPresenter = mPresenterProvider.get();
  }
}
