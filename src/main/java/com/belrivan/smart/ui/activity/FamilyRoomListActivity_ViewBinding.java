/*
 * Finds the room-list screen's views in a root view, assigns them to the activity's fields, and
 * routes clicks on back, sort icon, done text and add-room to onViewClicked. The constructor binds
 * everything and unbind releases it. Clickable views are also held here so unbind can detach their
 * listeners.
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

public class FamilyRoomListActivity_ViewBinding implements Unbinder {
  private FamilyRoomListActivity target;

  private View view7f0a03d1;

  private View view7f0a07c6;

  private View view7f0a07c5;

  private View view7f0a07b7;

  public FamilyRoomListActivity_ViewBinding(FamilyRoomListActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong view type makes the required lookups throw IllegalStateException, with
   * the quoted text naming the field and method.
   */
  public FamilyRoomListActivity_ViewBinding(final FamilyRoomListActivity target, View source) {
    this.target = target;

    View view;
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
    // The sort icon and done text each get their own listener, but both call the same handler,
    // which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv' and method 'onViewClicked'");
    target.tvBaseRightIv = Utils.castView(view, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    view7f0a07c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_base_right, "field 'tvBaseRight' and method 'onViewClicked'");
    target.tvBaseRight = Utils.castView(view, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    view7f0a07c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    // The list view has no click binding here; its row and drag listeners are attached by the
    // activity itself.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_room, "field 'tvAddRoom' and method 'onViewClicked'");
    target.tvAddRoom = Utils.castView(view, R.id.tv_add_room, "field 'tvAddRoom'", TextView.class);
    view7f0a07b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FamilyRoomListActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.recyclerView = null;
    target.tvAddRoom = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer keep it reachable.
    view7f0a03d1.setOnClickListener(null);
    view7f0a03d1 = null;
    view7f0a07c6.setOnClickListener(null);
    view7f0a07c6 = null;
    view7f0a07c5.setOnClickListener(null);
    view7f0a07c5 = null;
    view7f0a07b7.setOnClickListener(null);
    view7f0a07b7 = null;
  }
}
