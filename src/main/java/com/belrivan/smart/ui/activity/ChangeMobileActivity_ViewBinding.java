/*
 * Finds ChangeMobileActivity's ten views under a root view and stores them in the activity's
 * fields. Taps on the next button, the forget-password link and the back row go to onViewClicked.
 * Those three views are also held in private fields, so unbind can detach their listeners after
 * nulling the activity's references. A second unbind throws.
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

public class ChangeMobileActivity_ViewBinding implements Unbinder {
  private ChangeMobileActivity target;

  /**
   * Each of the three clickable views is stored here because unbind clears the activity's own
   * fields before it removes the listeners.
   */
  private View view7f0a00c3;

  private View view7f0a0858;

  private View view7f0a03d1;

  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
    // Uses the window decor view as root, so this binding must be created after the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeMobileActivity_ViewBinding(final ChangeMobileActivity target, View source) {
    this.target = target;

    View view;
    // Plain views are found and cast in one step. A missing id or a wrong widget type throws, with
    // the quoted field name in the message.
    target.tvMobileDes = Utils.findRequiredViewAsType(source, R.id.tv_mobile_des, "field 'tvMobileDes'", TextView.class);
    target.etPasword = Utils.findRequiredViewAsType(source, R.id.et_pasword, "field 'etPasword'", EditText.class);
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.passwordInputLayout, "field 'passwordInputLayout'", TextInputLayout.class);
    // The click sources are found and cast in separate steps, so the description can name both the
    // field and the onViewClicked method.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    view7f0a00c3 = view;
    // Every click source shares onViewClicked, whose switch over view ids must cover each id bound
    // here. An id left out of the switch would be ignored, because there is no default branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    view7f0a0858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
  }

  @Override
  public void unbind() {
    // Copies target to a local, so clearing this.target first still leaves access to the
    // activity's fields.
    ChangeMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobileDes = null;
    target.etPasword = null;
    target.passwordInputLayout = null;
    target.btNext = null;
    target.tvForgetPassword = null;
    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;

    // Removing the listeners drops their references to the activity, so detached views cannot keep
    // it reachable.
    view7f0a00c3.setOnClickListener(null);
    view7f0a00c3 = null;
    view7f0a0858.setOnClickListener(null);
    view7f0a0858 = null;
    view7f0a03d1.setOnClickListener(null);
    view7f0a03d1 = null;
  }
}
