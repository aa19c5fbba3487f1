/*
 * Attaches RNDeviceDataActivity's view fields to the views in its layout and routes clicks on the
 * back, icon, name and location rows to onViewClicked. The one-argument constructor searches the
 * window's decor view. The two-argument constructor resolves each id inside the given source view
 * and keeps each clickable row so its listener can be detached later. unbind clears all of this
 * and may succeed only once.
 */
package com.belrivan.smart.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivan.smart.R;

public class RNDeviceDataActivity_ViewBinding implements Unbinder {
  private RNDeviceDataActivity target;

  /**
   * Kept apart from the target's fields so unbind can still remove the listeners after nulling
   * those fields.
   */
  private View llBackView;

  private View llIconView;

  private View llNameView;

  private View llLocationView;

  public RNDeviceDataActivity_ViewBinding(RNDeviceDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RNDeviceDataActivity_ViewBinding(final RNDeviceDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with a message naming the field and method.
    // That way a layout missing any of these ids fails at bind time, not on first use.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // A debouncing listener suppresses rapid repeat taps, so one tap cannot open two dialogs or
    // start two room screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single call, and no listener is kept
    // for them.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_icon, "field 'llIcon' and method 'onViewClicked'");
    target.llIcon = Utils.castView(view, R.id.ll_icon, "field 'llIcon'", LinearLayout.class);
    llIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onViewClicked'");
    target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RNDeviceDataActivity target = this.target;
    // A second unbind call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes that second-call check work even if clearing a field below fails.
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.ivIcon = null;
    target.llIcon = null;
    target.tvName = null;
    target.llName = null;
    target.tvRoom = null;
    target.llLocation = null;

    // Detaching each listener stops the row views from calling onViewClicked on the activity after
    // unbinding.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llIconView.setOnClickListener(null);
    llIconView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
  }
}
