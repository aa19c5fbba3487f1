/*
 * Supplies RNDeviceSettingsActivity's mPresenter from a Provider. The static create method wraps
 * the constructor, and injectMembers rejects a null instance before assigning the provider's
 * value.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNDeviceSettingsActivity_MembersInjector
    implements MembersInjector<RNDeviceSettingsActivity> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public RNDeviceSettingsActivity_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RNDeviceSettingsActivity> create(
      Provider<EmptyPresenter> mPresenterProvider) {
    return new RNDeviceSettingsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RNDeviceSettingsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so the scope of the provider decides whether instances
    // share a presenter.
    instance.mPresenter = mPresenterProvider.get();
  }
}
