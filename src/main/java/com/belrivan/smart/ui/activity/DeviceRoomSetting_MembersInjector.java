/*
 * Fills in a DeviceRoomSetting's presenter: each injectMembers call asks the stored provider for
 * an EmptyPresenter and writes it into the activity's mPresenter field.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceRoomSetting_MembersInjector implements MembersInjector<DeviceRoomSetting> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public DeviceRoomSetting_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeviceRoomSetting> create(
      Provider<EmptyPresenter> mPresenterProvider) {
    return new DeviceRoomSetting_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceRoomSetting instance) {
    // A null activity fails here with a clear message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
