/*
 * Dagger's members injector for SharedAddActivity, holding one Provider of EmptyPresenter;
 * injectMembers assigns the provided value directly to the activity's mPresenter field, so that
 * field cannot be private to the activity.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SharedAddActivity's presenter from the provider on each injectMembers call.
 */
public final class SharedAddActivity_MembersInjector implements MembersInjector<SharedAddActivity> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public SharedAddActivity_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SharedAddActivity> create(Provider<EmptyPresenter> mPresenterProvider) {
    return new SharedAddActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SharedAddActivity instance) {
    // Fails on a null activity before get() runs, so no presenter is created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider's scoping decides whether repeated injections share a presenter.
    instance.mPresenter = mPresenterProvider.get();
  }
}
