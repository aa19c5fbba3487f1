/*
 * Sets the presenter field of a DeviceSettingActivity from a provider, as Dagger members injection
 * does; create wraps a provider, and injectMembers rejects a null activity.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceSettingActivity_MembersInjector implements MembersInjector<DeviceSettingActivity> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public DeviceSettingActivity_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeviceSettingActivity> create(
      Provider<EmptyPresenter> mPresenterProvider) {
    return new DeviceSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceSettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so each activity receives whatever instance the provider
    // supplies.
    instance.mPresenter = mPresenterProvider.get();
  }
}
