/*
 * Butter Knife binding for the registration activity. The constructor finds and casts each
 * annotated view under the root and routes the back, country and next views' clicks to
 * onViewClicked through debouncing listeners. Those three views are kept in private fields so
 * unbind, which may run once, can detach their listeners after nulling the activity's fields.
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

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  private View view2131362769;

  private View view2131363261;

  private View view2131361987;

  public RegistActivity_ViewBinding(RegistActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, with the field and method named in the message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131362769 = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so one quick
    // double tap cannot start the country picker or the next screen twice.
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
    view2131363261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The account field is bound without a click listener; RegistActivity attaches its own
    // TextWatcher to it in initEventAndData.
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mEtAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'mNextStepBtn' and method 'onViewClicked'");
    target.mNextStepBtn = Utils.castView(view, R.id.bt_next, "field 'mNextStepBtn'", Button.class);
    view2131361987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegistActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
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

    // Detaching the listeners removes their references to the activity held by these views.
    view2131362769.setOnClickListener(null);
    view2131362769 = null;
    view2131363261.setOnClickListener(null);
    view2131363261 = null;
    view2131361987.setOnClickListener(null);
    view2131361987 = null;
  }
}
