/*
 * Dagger's members injector for SettingsActivity: it keeps one Provider of EmptyPresenter and,
 * when injectMembers runs, writes the provider's value straight into the activity's mPresenter
 * field, which must therefore be visible from this package.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SettingsActivity's presenter from the provider on each injectMembers call.
 */
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public SettingsActivity_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<EmptyPresenter> mPresenterProvider) {
    return new SettingsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // A null activity fails at once, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this is a new or shared presenter depends on the provider's scoping.
    instance.mPresenter = mPresenterProvider.get();
  }
}
