/*
 * Fills CountryListActivity.mPresenter by calling the provider once per injectMembers, so whether
 * presenters are shared between screens depends on the provider given to create.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.LoginActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets CountryListActivity's presenter from the provider on each injectMembers call.
 */
public final class CountryListActivity_MembersInjector implements MembersInjector<CountryListActivity> {
  private final Provider<LoginActivityPresenter> mPresenterProvider;

  public CountryListActivity_MembersInjector(Provider<LoginActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CountryListActivity> create(Provider<LoginActivityPresenter> mPresenterProvider) {
    return new CountryListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CountryListActivity instance) {
    // A null target fails at once with this message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the public field from BaseActivity, which BaseActivity.onCreate then attaches after
    // initInject returns.
    instance.mPresenter = mPresenterProvider.get();
  }
}
