/*
 * Holds a provider for the EmptyPresenter and, when the dependency component passes in a
 * ModifyPhoneActivity, stores one value from it in the activity's mPresenter field.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ModifyPhoneActivity's presenter from the provider on each injectMembers call.
 */
public final class ModifyPhoneActivity_MembersInjector implements MembersInjector<ModifyPhoneActivity> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public ModifyPhoneActivity_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyPhoneActivity> create(Provider<EmptyPresenter> mPresenterProvider) {
    return new ModifyPhoneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyPhoneActivity instance) {
    // A null activity is rejected before the provider is touched; the provider is asked again on
    // every call, so whether instances are shared depends on its scope.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
