/*
 * Sets the mPresenter field of a FamilyAddRoomActivity from a Dagger Provider each time
 * injectMembers runs.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilyAddRoomActivity_MembersInjector implements MembersInjector<FamilyAddRoomActivity> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public FamilyAddRoomActivity_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FamilyAddRoomActivity> create(
      Provider<EmptyPresenter> mPresenterProvider) {
    return new FamilyAddRoomActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FamilyAddRoomActivity instance) {
    if (instance == null) {
      // A null activity is rejected here with a clear message.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on each injection, so whether activities share a presenter depends on how the
    // provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }
}
