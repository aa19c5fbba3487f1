/*
 * Gives WeatherDetailActivity its presenter: create wraps a provider, and injectMembers takes one
 * presenter from that provider and assigns it to the activity's mPresenter field.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherDetailActivity_MembersInjector implements MembersInjector<WeatherDetailActivity> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public WeatherDetailActivity_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WeatherDetailActivity> create(
      Provider<EmptyPresenter> mPresenterProvider) {
    return new WeatherDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WeatherDetailActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
