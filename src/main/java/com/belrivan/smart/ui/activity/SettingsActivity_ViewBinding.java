/*
 * Connects the settings screen to its layout: only the title text is kept on the activity, while
 * the back, account, agreement, privacy and logout views are found by id and given listeners that
 * all forward to onViewClicked. Those five views are held here only so unbind() can detach their
 * listeners.
 */
package com.belrivan.smart.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivan.smart.R;

/**
 * Binds SettingsActivity's title and routes the row clicks to onViewClicked.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View llBackClickView;

  private View llAccountClickView;

  private View llAgreementClickView;

  private View llPrivacyClickView;

  private View btLogoutClickView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Searching from the decor view requires the activity's content view to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    // The view is required even though no activity field stores it; a layout without this id fails
    // here with an exception naming onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackClickView = view;
    // Each listener drops a click arriving before the previous debounced click has been released,
    // so a double tap cannot, for example, open the account screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account, "method 'onViewClicked'");
    llAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'onViewClicked'");
    llAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy, "method 'onViewClicked'");
    llPrivacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_logout, "method 'onViewClicked'");
    btLogoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A repeated unbind() throws rather than clearing the views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaseTitle = null;

    // Removing the listeners drops their captured reference to the activity once the screen is
    // torn down.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    llAccountClickView.setOnClickListener(null);
    llAccountClickView = null;
    llAgreementClickView.setOnClickListener(null);
    llAgreementClickView = null;
    llPrivacyClickView.setOnClickListener(null);
    llPrivacyClickView = null;
    btLogoutClickView.setOnClickListener(null);
    btLogoutClickView = null;
  }
}
