/*
 * Supplies BindMemberActivity's presenter: each injectMembers call takes a value from the provider
 * given at construction and stores it in the activity's mPresenter field.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.BindMemberActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindMemberActivity_MembersInjector implements MembersInjector<BindMemberActivity> {
  private final Provider<BindMemberActivityPresenter> mPresenterProvider;

  public BindMemberActivity_MembersInjector(Provider<BindMemberActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindMemberActivity> create(
      Provider<BindMemberActivityPresenter> mPresenterProvider) {
    return new BindMemberActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindMemberActivity instance) {
    // Rejects a null activity with a NullPointerException before asking the provider for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
