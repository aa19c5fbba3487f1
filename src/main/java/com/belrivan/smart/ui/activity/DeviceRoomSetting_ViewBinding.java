/*
 * Connects DeviceRoomSetting's view fields to the views in its layout and routes clicks on the
 * back area and the right-hand title text to its onViewClicked. The constructor looks up each id
 * under the source view and fails if a view is missing or has the wrong type. Later, unbind nulls
 * the fields and detaches both click listeners.
 */
package com.belrivan.smart.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivan.smart.R;

public class DeviceRoomSetting_ViewBinding implements Unbinder {
  private DeviceRoomSetting target;

  /**
   * Held apart from target so that unbind can still detach these listeners after the target's
   * fields are cleared.
   */
  private View viewLlBack;

  private View viewTvBaseRight;

  public DeviceRoomSetting_ViewBinding(DeviceRoomSetting target) {
    // Uses the activity's whole window as the root when searching for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceRoomSetting_ViewBinding(final DeviceRoomSetting target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // The debouncing listener filters out repeated clicks that arrive together, so a quick double
    // tap does not run onViewClicked twice.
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceRoomSetting target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.recyclerView = null;

    // Listeners are removed so that these views no longer call back into the activity.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvBaseRight.setOnClickListener(null);
    viewTvBaseRight = null;
  }
}
