/*
 * Dagger members injector for the group settings activity. The constructor or create stores a
 * Provider, and injectMembers assigns the value that provider supplies to the activity's
 * mPresenter field.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNGroupSettingsActivity_MembersInjector implements MembersInjector<RNGroupSettingsActivity> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public RNGroupSettingsActivity_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RNGroupSettingsActivity> create(
      Provider<EmptyPresenter> mPresenterProvider) {
    return new RNGroupSettingsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RNGroupSettingsActivity instance) {
    // A null activity fails fast with a NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
