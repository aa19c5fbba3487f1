/*
 * Wires the views of SharedAddActivity's layout into its fields and routes taps on the back row
 * and the right-hand title item to the activity's onViewClicked. The constructor does every lookup
 * and sets every listener. unbind reverses this and works only once per binding object.
 */
package com.belrivan.smart.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivan.smart.R;

public class SharedAddActivity_ViewBinding implements Unbinder {
  private SharedAddActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's own field has been nulled.
   */
  private View llBackClickView;

  private View tvBaseRightClickView;

  @UiThread
  public SharedAddActivity_ViewBinding(SharedAddActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharedAddActivity_ViewBinding(final SharedAddActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, the lookup fails and reports this string, which names
    // both the field and the click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClickView = view;
    // The listener is debounced, so rapid repeated taps do not run the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_base_right, "field 'tvBaseRight' and method 'onViewClicked'");
    target.tvBaseRight = Utils.castView(view, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    tvBaseRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    SharedAddActivity target = this.target;
    // A second unbind fails here instead of reaching the listener views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.etPhone = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    tvBaseRightClickView.setOnClickListener(null);
    tvBaseRightClickView = null;
  }
}
