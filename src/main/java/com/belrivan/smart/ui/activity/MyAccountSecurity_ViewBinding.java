/*
 * Wires the account-security screen to its layout: each field is looked up by id in the given root
 * view, type-checked and assigned, and the five clickable rows get listeners that forward to the
 * activity's single onViewClicked, which tells them apart by view id. The binding holds the
 * activity and those five rows until unbind() clears every field and listener, after which a
 * second unbind() throws.
 */
package com.belrivan.smart.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivan.smart.R;

/**
 * Binds MyAccountSecurity's views and routes the five row clicks to onViewClicked. unbind() undoes
 * both.
 */
public class MyAccountSecurity_ViewBinding implements Unbinder {
  private MyAccountSecurity target;

  /**
   * Each ...ClickView field keeps a row that received a listener, so unbind() can still remove
   * that listener after the activity's own field has been cleared.
   */
  private View llBackClickView;

  private View llPhoneClickView;

  private View llMailboxClickView;

  private View llModifyClickView;

  private View llLogoutClickView;

  @UiThread
  public MyAccountSecurity_ViewBinding(MyAccountSecurity target) {
    // With no root view given, the search starts at the window's decor view, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountSecurity_ViewBinding(final MyAccountSecurity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout, so changing this row's class in the
    // layout fails here at bind time.
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClickView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled it
    // after the previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only assigned, with no listeners, so unbind() clears them but has nothing to
    // detach.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCountCountry = Utils.findRequiredViewAsType(source, R.id.tv_count_country, "field 'tvCountCountry'", TextView.class);
    target.tvMailbox = Utils.findRequiredViewAsType(source, R.id.tv_mailbox, "field 'tvMailbox'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mailbox, "field 'llMailbox' and method 'onViewClicked'");
    target.llMailbox = Utils.castView(view, R.id.ll_mailbox, "field 'llMailbox'", LinearLayout.class);
    llMailboxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify, "field 'llModify' and method 'onViewClicked'");
    target.llModify = Utils.castView(view, R.id.ll_modify, "field 'llModify'", LinearLayout.class);
    llModifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onViewClicked'");
    target.llLogout = Utils.castView(view, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
    llLogoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAccountSecurity target = this.target;
    // A second unbind() fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the rest means the check above trips on any later call, even if a
    // step below throws.
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvCountCountry = null;
    target.tvMailbox = null;
    target.llMailbox = null;
    target.llModify = null;
    target.llLogout = null;

    // The anonymous listeners capture the activity, so detaching them stops the rows from keeping
    // it reachable after teardown.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    llPhoneClickView.setOnClickListener(null);
    llPhoneClickView = null;
    llMailboxClickView.setOnClickListener(null);
    llMailboxClickView = null;
    llModifyClickView.setOnClickListener(null);
    llModifyClickView = null;
    llLogoutClickView.setOnClickListener(null);
    llLogoutClickView = null;
  }
}
