/*
 * Sets the presenter field of a FamilyAddActivity from a Dagger Provider on each injectMembers
 * call; the static create method does the same as the constructor. A null activity is rejected
 * with a NullPointerException before the provider is asked for an instance.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilyAddActivity_MembersInjector implements MembersInjector<FamilyAddActivity> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public FamilyAddActivity_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {

      this.mPresenterProvider = mPresenterProvider;

  }

  public static MembersInjector<FamilyAddActivity> create(Provider<EmptyPresenter> mPresenterProvider) {
    return new FamilyAddActivity_MembersInjector(
             mPresenterProvider);
  }

  @Override
  public void injectMembers(FamilyAddActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
             }
           instance.mPresenter = mPresenterProvider.get();
  }
}
