/*
 * Connects a LoginActivity to its layout. The constructor looks up six views by resource id and
 * stores them in the activity's fields. Taps on five of them go through debouncing click listeners
 * to the activity's single onViewClicked handler. unbind reverses this by nulling the fields and
 * detaching each listener. It may run only once per instance, because a second call finds target
 * already cleared and throws.
 */
package com.belrivan.smart.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivan.smart.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind, and that null is how a repeated unbind is detected.
     */
    private LoginActivity target;

    /**
     * These references are kept apart from the activity's fields so that unbind can still remove
     * each listener after those fields are nulled.
     */
    private View btLoginViewRef;
    private View btRegisViewRef;
    private View tvExperienceViewRef;
    private View tvUserViewRef;
    private View tvXieyiViewRef;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches from the window's decor view, so every bound id must already be in the
        // activity's view tree when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        View view;
        // If the id is absent, findRequiredView throws with the quoted field and method names in
        // its message. A layout missing this view therefore fails at bind time instead of leaving
        // a null field.
        view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
        target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
        btLoginViewRef = view;
        // The listener captures the constructor's target parameter, so it keeps a reference to the
        // activity until unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_regis, "field 'btRegis' and method 'onViewClicked'");
        target.btRegis = Utils.castView(view, R.id.bt_regis, "field 'btRegis'", Button.class);
        btRegisViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_experience, "field 'tv_experience' and method 'onViewClicked'");
        target.tv_experience = Utils.castView(view, R.id.tv_experience, "field 'tv_experience'", TextView.class);
        tvExperienceViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Stored as a field only, with no click listener, so unbind has no listener to remove for
        // it.
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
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
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Throws when unbind is called a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btLogin = null;
        target.btRegis = null;
        target.tv_experience = null;
        target.checkbox = null;
        target.tvUser = null;
        target.tvXieyi = null;

        // The saved references are used here because the activity's fields were just nulled.
        // Detaching the listeners also releases the activity they captured.
        btLoginViewRef.setOnClickListener(null);
        btLoginViewRef = null;
        btRegisViewRef.setOnClickListener(null);
        btRegisViewRef = null;
        tvExperienceViewRef.setOnClickListener(null);
        tvExperienceViewRef = null;
        tvUserViewRef.setOnClickListener(null);
        tvUserViewRef = null;
        tvXieyiViewRef.setOnClickListener(null);
        tvXieyiViewRef = null;
    }
}
