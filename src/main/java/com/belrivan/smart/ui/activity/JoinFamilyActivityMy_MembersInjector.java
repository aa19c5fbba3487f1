/*
 * Supplies JoinFamilyActivityMy with its presenter: the provider handed to the constructor or to
 * create is queried once per injectMembers call and the result assigned to mPresenter.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets JoinFamilyActivityMy's presenter from the provider on each injectMembers call.
 */
public final class JoinFamilyActivityMy_MembersInjector implements MembersInjector<JoinFamilyActivityMy> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public JoinFamilyActivityMy_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static shortcut for the constructor; both keep the provider as given.
   */
  public static MembersInjector<JoinFamilyActivityMy> create(Provider<EmptyPresenter> mPresenterProvider) {
    return new JoinFamilyActivityMy_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(JoinFamilyActivityMy instance) {
    // A null activity throws NullPointerException before the provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
