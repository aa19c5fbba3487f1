/*
 * Keeps a presenter provider from construction and, each time injectMembers runs, assigns its
 * result to the given DeviceInformationActivity's mPresenter, overwriting any presenter set
 * earlier.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets DeviceInformationActivity's presenter from the provider on each injectMembers call.
 */
public final class DeviceInformationActivity_MembersInjector implements MembersInjector<DeviceInformationActivity> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public DeviceInformationActivity_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same result as calling the constructor with this provider.
   */
  public static MembersInjector<DeviceInformationActivity> create(Provider<EmptyPresenter> mPresenterProvider) {
    return new DeviceInformationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceInformationActivity instance) {
    // A null activity throws before any presenter is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
