/*
 * Connects BindMobileActivity to its layout: eight views are found under a root and stored in the
 * activity's fields, and the back row and the next button forward taps to onViewClicked.
 * References to those two clickable views are kept privately, so unbind can remove their listeners
 * after the activity's fields are nulled. unbind may be called once.
 */
package com.belrivan.smart.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivan.smart.R;
import com.google.android.material.textfield.TextInputLayout;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  private View view7f0a03d1;

  private View view7f0a00c3;

  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // The one-argument form searches from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the llBack field and onViewClicked if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f0a03d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", EditText.class);
    // The TextInputLayout is required too. Removing it from the layout makes binding throw, even
    // though the activity's code never reads it.
    target.userInputLayout = Utils.findRequiredViewAsType(source, R.id.userInputLayout, "field 'userInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    view7f0a00c3 = view;
    // Taps repeated in quick succession are dropped, which limits duplicate launches of the next
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindMobileActivity target = this.target;
    // Throws on a second unbind, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.userPhone = null;
    target.userInputLayout = null;
    target.btNext = null;

    view7f0a03d1.setOnClickListener(null);
    view7f0a03d1 = null;
    view7f0a00c3.setOnClickListener(null);
    view7f0a00c3 = null;
  }
}
