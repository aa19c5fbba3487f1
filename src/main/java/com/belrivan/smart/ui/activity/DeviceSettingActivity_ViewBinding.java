/*
 * Connects the views of DeviceSettingActivity's layout to its fields and routes clicks on the
 * back, save and remove views to onViewClicked; unbind reverses all of it. The constructor looks
 * each view up by id under a root view, casts it to the field's type, and keeps the three
 * clickable views so their listeners can be cleared later. The binding holds the activity until
 * unbind, which may be called only once.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class DeviceSettingActivity_ViewBinding implements Unbinder {
  private DeviceSettingActivity target;

  private View viewLlBack;

  private View viewTvBaseRight;

  private View viewLlRemove;

  public DeviceSettingActivity_ViewBinding(DeviceSettingActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceSettingActivity_ViewBinding(final DeviceSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // Clicks pass through a debouncing listener, so a rapid second tap is dropped before it
    // reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_base_right, "field 'tvBaseRight' and method 'onViewClicked'");
    target.tvBaseRight = Utils.castView(view, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    viewTvBaseRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_room_devices, "field 'recyclerView'", SwipeRecyclerView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvRemoveDev = Utils.findRequiredViewAsType(source, R.id.tv_remove_dev, "field 'tvRemoveDev'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_remove, "field 'llRemove' and method 'onViewClicked'");
    target.llRemove = Utils.castView(view, R.id.ll_remove, "field 'llRemove'", LinearLayout.class);
    viewLlRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceSettingActivity target = this.target;
    // A second unbind call throws; clearing target first marks the bindings as gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.recyclerView = null;
    target.ivImage = null;
    target.tvRemoveDev = null;
    target.llRemove = null;

    // Listeners are removed so the views no longer refer back to the activity.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvBaseRight.setOnClickListener(null);
    viewTvBaseRight = null;
    viewLlRemove.setOnClickListener(null);
    viewLlRemove = null;
  }
}
