/*
 * Supplies a FamilyRoomSettingActivity with its EmptyPresenter. create wraps a provider in a new
 * injector, and each injectMembers call takes one presenter from that provider and assigns it to
 * the activity's mPresenter field. A null activity is rejected with a NullPointerException before
 * the provider is touched.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilyRoomSettingActivity_MembersInjector implements MembersInjector<FamilyRoomSettingActivity> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public FamilyRoomSettingActivity_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FamilyRoomSettingActivity> create(
      Provider<EmptyPresenter> mPresenterProvider) {
    return new FamilyRoomSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FamilyRoomSettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
