/*
 * Holds one presenter provider and writes whatever it returns into the mPresenter field of each
 * DeleteCountActivity passed to injectMembers; the field must be reachable from this package for
 * the assignment to compile.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.presenter.activity.EmptyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets DeleteCountActivity's presenter from the provider on each injectMembers call.
 */
public final class DeleteCountActivity_MembersInjector implements MembersInjector<DeleteCountActivity> {
  private final Provider<EmptyPresenter> mPresenterProvider;

  public DeleteCountActivity_MembersInjector(Provider<EmptyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeleteCountActivity> create(Provider<EmptyPresenter> mPresenterProvider) {
    return new DeleteCountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeleteCountActivity instance) {
    // Rejects a null activity before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
