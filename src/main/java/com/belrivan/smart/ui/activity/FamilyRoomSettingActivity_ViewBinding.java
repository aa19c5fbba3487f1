/*
 * Connects FamilyRoomSettingActivity's layout views to its fields and routes taps on three of them
 * (back, the right title action and the room name) to the activity's single onViewClicked handler.
 * The constructor looks up every view under a root and fails on any missing id. unbind reverses
 * the whole binding once: it nulls the activity's view fields, detaches the three click listeners
 * and drops its own references, and a second call throws.
 */
package com.belrivan.smart.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivan.smart.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FamilyRoomSettingActivity_ViewBinding implements Unbinder {
  private FamilyRoomSettingActivity target;

  /**
   * These three views are held here, apart from the activity's fields, so that unbind can still
   * detach their click listeners after it has nulled those fields.
   */
  private View llBackView;

  private View tvBaseRightView;

  private View tvRoomNameView;

  @UiThread
  public FamilyRoomSettingActivity_ViewBinding(FamilyRoomSettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyRoomSettingActivity_ViewBinding(final FamilyRoomSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the message names both the
    // field and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores further clicks until its posted reset runs on the main
    // thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_base_right, "field 'tvBaseRight' and method 'onViewClicked'");
    target.tvBaseRight = Utils.castView(view, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    tvBaseRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_room_name, "field 'tvRoomName' and method 'onViewClicked'");
    target.tvRoomName = Utils.castView(view, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    tvRoomNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The room devices list is bound as a SwipeRecyclerView, while the other device list is a
    // plain RecyclerView.
    target.recyclerviewRoomDevices = Utils.findRequiredViewAsType(source, R.id.recyclerview_room_devices, "field 'recyclerviewRoomDevices'", SwipeRecyclerView.class);
    target.recyclerviewNotroomDevices = Utils.findRequiredViewAsType(source, R.id.recyclerview_notroom_devices, "field 'recyclerviewNotroomDevices'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyRoomSettingActivity target = this.target;
    // A null target marks the bindings as already cleared, so calling unbind twice throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this instance reports itself as unbound even if a later step
    // fails.
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.tvRoomName = null;
    target.recyclerviewRoomDevices = null;
    target.recyclerviewNotroomDevices = null;

    // Detaching each listener releases the anonymous class that holds the activity, and then the
    // view reference is dropped.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvBaseRightView.setOnClickListener(null);
    tvBaseRightView = null;
    tvRoomNameView.setOnClickListener(null);
    tvRoomNameView = null;
  }
}
