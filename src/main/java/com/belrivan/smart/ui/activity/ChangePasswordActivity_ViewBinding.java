/*
 * Binds ChangePasswordActivity's view fields to views found under a source view and connects its
 * five clickable views to onViewClicked. The constructor looks up each required view and casts it
 * to its field's type. For each clickable view it also keeps the view in a field and attaches a
 * DebouncingOnClickListener that forwards to the activity. unbind reverses this: it nulls every
 * bound field of the activity and removes each stored listener. It may run only once.
 */
package com.belrivan.smart.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivan.smart.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private ChangePasswordActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other four view fields follow
   * the same pattern.
   */
  private View view7f0a03d1;

  private View view7f0a024b;

  private View view7f0a00c6;

  private View view7f0a00be;

  private View view7f0a00c7;

  /**
   * Searches from the window's decor view, so every bound view must be reachable under the
   * activity's window.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found, and the description string names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f0a03d1 = view;
    // Every click is forwarded to the same onViewClicked, which dispatches on the view id; the
    // debouncing listener drops a rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and cast in one call and are not stored here.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.tvValidateTip = Utils.findRequiredViewAsType(source, R.id.tv_validate_tip, "field 'tvValidateTip'", TextView.class);
    target.tvValidateTipName = Utils.findRequiredViewAsType(source, R.id.tv_validate_tip_name, "field 'tvValidateTipName'", TextView.class);
    target.validateCode = Utils.findRequiredViewAsType(source, R.id.validate_code, "field 'validateCode'", EditText.class);
    // The get-code button is bound like the back button; the countdown later changes its text and
    // enabled state.
    view = Utils.findRequiredView(source, R.id.get_validate_code, "field 'mGetValidateCode' and method 'onViewClicked'");
    target.mGetValidateCode = Utils.castView(view, R.id.get_validate_code, "field 'mGetValidateCode'", Button.class);
    view7f0a024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlValidate = Utils.findRequiredViewAsType(source, R.id.rl_validate, "field 'rlValidate'", RelativeLayout.class);
    target.mETPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mETPassword'", EditText.class);
    // Both password-switch buttons route to onViewClicked, which flips the shared visibility flag.
    view = Utils.findRequiredView(source, R.id.bt_password_switch, "field 'mPasswordSwitch' and method 'onViewClicked'");
    target.mPasswordSwitch = Utils.castView(view, R.id.bt_password_switch, "field 'mPasswordSwitch'", ImageButton.class);
    view7f0a00c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    // The confirm button starts disabled or enabled only as the layout sets it, until
    // afterTextChanged first runs.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'mBtConfirm' and method 'onViewClicked'");
    target.mBtConfirm = Utils.castView(view, R.id.bt_confirm, "field 'mBtConfirm'", Button.class);
    view7f0a00be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPasswordConfrim = Utils.findRequiredViewAsType(source, R.id.et_password_confrim, "field 'etPasswordConfrim'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_password_switch_confrim, "field 'btPasswordSwitchConfrim' and method 'onViewClicked'");
    target.btPasswordSwitchConfrim = Utils.castView(view, R.id.bt_password_switch_confrim, "field 'btPasswordSwitchConfrim'", ImageButton.class);
    view7f0a00c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlPasswordConfrim = Utils.findRequiredViewAsType(source, R.id.rl_password_confrim, "field 'rlPasswordConfrim'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second call finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields sees null, which the countdown's onTick
    // checks for on the get-code button.
    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.tvValidateTip = null;
    target.tvValidateTipName = null;
    target.validateCode = null;
    target.mGetValidateCode = null;
    target.rlValidate = null;
    target.mETPassword = null;
    target.mPasswordSwitch = null;
    target.rlPassword = null;
    target.mBtConfirm = null;
    target.etPasswordConfrim = null;
    target.btPasswordSwitchConfrim = null;
    target.rlPasswordConfrim = null;

    // Listeners are removed from the stored views so those views no longer call back into the
    // activity, and then the references are dropped.
    view7f0a03d1.setOnClickListener(null);
    view7f0a03d1 = null;
    view7f0a024b.setOnClickListener(null);
    view7f0a024b = null;
    view7f0a00c6.setOnClickListener(null);
    view7f0a00c6 = null;
    view7f0a00be.setOnClickListener(null);
    view7f0a00be = null;
    view7f0a00c7.setOnClickListener(null);
    view7f0a00c7 = null;
  }
}
