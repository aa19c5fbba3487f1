/*
 * Stores a presenter provider and, on each injectMembers call, places its result in the given
 * GroupSettingActivity's mPresenter field, so a second call replaces the first presenter.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets GroupSettingActivity's presenter from the provider on each injectMembers call.
 */
public final class GroupSettingActivity_MembersInjector implements MembersInjector<GroupSettingActivity> {
  /**
   * Final, so every injection by this instance uses the same provider.
   */
  private final Provider<EmptyPresenter> mPresenterProvider;

  public GroupSettingActivity_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupSettingActivity> create(Provider<EmptyPresenter> mPresenterProvider) {
    return new GroupSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupSettingActivity instance) {
    // Null targets fail fast, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
