/*
 * Gives MemberBindingActivity its BindMemberActivityPresenter: injectMembers fetches one from the
 * provider kept since construction and stores it in mPresenter, which onViewClicked later uses to
 * send the bind request.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.BindMemberActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MemberBindingActivity's presenter from the provider on each injectMembers call.
 */
public final class MemberBindingActivity_MembersInjector implements MembersInjector<MemberBindingActivity> {
  private final Provider<BindMemberActivityPresenter> mPresenterProvider;

  public MemberBindingActivity_MembersInjector(Provider<BindMemberActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory; same result as the constructor.
   */
  public static MembersInjector<MemberBindingActivity> create(Provider<BindMemberActivityPresenter> mPresenterProvider) {
    return new MemberBindingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MemberBindingActivity instance) {
    // A null activity throws NullPointerException without the provider being called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
