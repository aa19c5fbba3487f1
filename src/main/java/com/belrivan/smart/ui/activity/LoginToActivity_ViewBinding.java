/*
 * Attaches LoginToActivity to its layout. The constructor finds eighteen views by id under the
 * source view, casts each to its field's widget type and stores it. The eight views in the
 * activity's @OnClick list get a debouncing listener that forwards to onViewClicked, and the other
 * ten are stored only. unbind nulls every field, detaches the eight listeners through saved
 * references, and throws if called twice.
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

public class LoginToActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; the null marks this binding as already cleared.
     */
    private LoginToActivity target;

    /**
     * One reference per clickable view, so unbind can remove its listener after the activity's
     * field is nulled.
     */
    private View llBackViewRef;
    private View rlCountryViewRef;
    private View passwordSwitchViewRef;
    private View loginSubmitViewRef;
    private View optionForgetPasswordViewRef;
    private View tvUserViewRef;
    private View tvXieyiViewRef;
    private View ivWXloginViewRef;

    public LoginToActivity_ViewBinding(LoginToActivity target) {
        // Searches from the window's decor view, so every id must already be in the activity's
        // view tree when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public LoginToActivity_ViewBinding(LoginToActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw with the quoted field and method names, so a
        // layout lacking this view fails at bind time.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        // castView throws, naming the field, if the found view is not a LinearLayout.
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackViewRef = view;
        // Captures the constructor's target parameter, not the field, so it keeps pointing at the
        // activity until unbind detaches it. Debouncing drops extra taps until the main thread
        // re-enables the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views with no click handler are found and cast in one step, and only the activity field
        // keeps them.
        target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
        target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
        target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
        target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
        // mCountryName holds the country_name_hint view, whose text the submit check searches for
        // "+86"; the country_name view goes to countryName.
        target.mCountryName = Utils.findRequiredViewAsType(source, R.id.country_name_hint, "field 'mCountryName'", TextView.class);
        target.countryName = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'countryName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_country, "field 'rlCountry' and method 'onViewClicked'");
        target.rlCountry = Utils.castView(view, R.id.rl_country, "field 'rlCountry'", LinearLayout.class);
        rlCountryViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Both text fields are stored only; the activity adds itself as their TextWatcher in
        // initEventAndData.
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", EditText.class);
        target.mETPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mETPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.password_switch, "field 'mPasswordSwitch' and method 'onViewClicked'");
        target.mPasswordSwitch = Utils.castView(view, R.id.password_switch, "field 'mPasswordSwitch'", ImageButton.class);
        passwordSwitchViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.login_submit, "field 'loginSubmit' and method 'onViewClicked'");
        target.loginSubmit = Utils.castView(view, R.id.login_submit, "field 'loginSubmit'", Button.class);
        loginSubmitViewRef = view;
        // While loginSubmit is disabled, taps on it never reach this listener, because a disabled
        // view does not perform clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.option_forget_password, "field 'optionForgetPassword' and method 'onViewClicked'");
        target.optionForgetPassword = Utils.castView(view, R.id.option_forget_password, "field 'optionForgetPassword'", TextView.class);
        optionForgetPasswordViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.loginSms = Utils.findRequiredViewAsType(source, R.id.login_sms, "field 'loginSms'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onViewClicked'");
        target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
        tvUserViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
        target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
        tvXieyiViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_weixin_login, "field 'ivWXlogin' and method 'onViewClicked'");
        target.ivWXlogin = Utils.castView(view, R.id.iv_weixin_login, "field 'ivWXlogin'", ImageView.class);
        ivWXloginViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        LoginToActivity target = this.target;
        // A second call fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.tvBaseTitle = null;
        target.tvBaseRightIv = null;
        target.tvBaseRight = null;
        target.tops = null;
        target.mCountryName = null;
        target.countryName = null;
        target.rlCountry = null;
        target.mUserName = null;
        target.mETPassword = null;
        target.mPasswordSwitch = null;
        target.rlPassword = null;
        target.loginSubmit = null;
        target.optionForgetPassword = null;
        target.loginSms = null;
        target.tvUser = null;
        target.tvXieyi = null;
        target.ivWXlogin = null;

        // Detaching through the saved references releases the listeners from the views, and with
        // them the activity they captured.
        llBackViewRef.setOnClickListener(null);
        llBackViewRef = null;
        rlCountryViewRef.setOnClickListener(null);
        rlCountryViewRef = null;
        passwordSwitchViewRef.setOnClickListener(null);
        passwordSwitchViewRef = null;
        loginSubmitViewRef.setOnClickListener(null);
        loginSubmitViewRef = null;
        optionForgetPasswordViewRef.setOnClickListener(null);
        optionForgetPasswordViewRef = null;
        tvUserViewRef.setOnClickListener(null);
        tvUserViewRef = null;
        tvXieyiViewRef.setOnClickListener(null);
        tvXieyiViewRef = null;
        ivWXloginViewRef.setOnClickListener(null);
        ivWXloginViewRef = null;
    }
}
