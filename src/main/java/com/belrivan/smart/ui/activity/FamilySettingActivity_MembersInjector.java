/*
 * Supplies a FamilySettingActivity with its EmptyPresenter. create wraps a provider in a new
 * injector, and each injectMembers call takes one presenter from that provider and stores it in
 * the activity's mPresenter field. A null activity is rejected with a NullPointerException before
 * the provider is used.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilySettingActivity_MembersInjector implements MembersInjector<FamilySettingActivity> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public FamilySettingActivity_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FamilySettingActivity> create(
      Provider<EmptyPresenter> mPresenterProvider) {
    return new FamilySettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FamilySettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
