/*
 * Connects the views of a ForgetPasswordActivity's layout to its fields and sends clicks on the
 * back, country and Next views to onViewClicked. Each lookup fails at construction if an id is
 * absent or has the wrong type. The three clickable views are also kept here so unbind can detach
 * their listeners. unbind nulls the activity's fields and listeners and throws if called a second
 * time.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Held only so unbind can remove the listener from this view; the two View fields below serve
   * the same purpose.
   */
  private View view7f0a03d1;

  private View view7f0a05bd;

  private View view7f0a00c3;

  /**
   * Binds against the window's decor view, so the layout must already be set on the activity.
   */
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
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
    target.countryNameHint = Utils.findRequiredViewAsType(source, R.id.country_name_hint, "field 'countryNameHint'", TextView.class);
    target.mCountryName = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'mCountryName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_country, "field 'rlCountry' and method 'onViewClicked'");
    target.rlCountry = Utils.castView(view, R.id.rl_country, "field 'rlCountry'", LinearLayout.class);
    view7f0a05bd = view;
    // After a click, further clicks on any debounced view are ignored until the main thread runs
    // the posted re-enable, so a quick double tap opens the country picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mEtAccount has no click handler, so it is only looked up and cast, not kept here.
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mEtAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'mNextStepBtn' and method 'onViewClicked'");
    target.mNextStepBtn = Utils.castView(view, R.id.bt_next, "field 'mNextStepBtn'", Button.class);
    view7f0a00c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // this.target is null only after a previous unbind, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.countryNameHint = null;
    target.mCountryName = null;
    target.rlCountry = null;
    target.mEtAccount = null;
    target.mNextStepBtn = null;

    // Each anonymous listener holds the activity, so removing them stops the views from keeping a
    // path to it.
    view7f0a03d1.setOnClickListener(null);
    view7f0a03d1 = null;
    view7f0a05bd.setOnClickListener(null);
    view7f0a05bd = null;
    view7f0a00c3.setOnClickListener(null);
    view7f0a00c3 = null;
  }
}
