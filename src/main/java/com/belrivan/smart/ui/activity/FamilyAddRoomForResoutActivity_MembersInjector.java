/*
 * Sets the mPresenter field of a FamilyAddRoomForResoutActivity from a Dagger Provider each time
 * injectMembers is called on it.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilyAddRoomForResoutActivity_MembersInjector implements MembersInjector<FamilyAddRoomForResoutActivity> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public FamilyAddRoomForResoutActivity_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FamilyAddRoomForResoutActivity> create(
      Provider<EmptyPresenter> mPresenterProvider) {
    return new FamilyAddRoomForResoutActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FamilyAddRoomForResoutActivity instance) {
    if (instance == null) {
      // A null activity fails fast here instead of at the field assignment below.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so sharing of presenter instances follows the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
