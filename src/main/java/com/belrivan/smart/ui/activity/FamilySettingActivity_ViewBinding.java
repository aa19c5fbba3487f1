/*
 * Connects the views of a FamilySettingActivity's layout to its fields and sends clicks on seven
 * of them to the activity's onViewClicked, then undoes all of it on request. The constructor looks
 * each view up by id under a root view and casts it to the field's type. Every clickable view is
 * also kept in a field of this class so unbind can detach its listener later. unbind is meant for
 * one call after construction: it nulls the activity's fields and the listeners, and a second call
 * throws.
 */
package com.belrivan.smart.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivan.smart.R;

public class FamilySettingActivity_ViewBinding implements Unbinder {
  private FamilySettingActivity target;

  /**
   * Each of the seven View fields holds one clickable view only so unbind can clear its listener;
   * nothing else in this class reads them.
   */
  private View view7f0a03d1;

  private View view7f0a07b2;

  private View view7f0a00bf;

  private View view7f0a0447;

  private View view7f0a040a;

  private View view7f0a040c;

  private View view7f0a00c9;

  /**
   * Uses the window's decor view as the lookup root, so every id must exist somewhere in the
   * activity's window when this runs.
   */
  public FamilySettingActivity_ViewBinding(FamilySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilySettingActivity_ViewBinding(FamilySettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // absent, and castView throws if the view is not a LinearLayout, so a layout mismatch fails
    // here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f0a03d1 = view;
    // DebouncingOnClickListener ignores further clicks, across all its instances, until the main
    // thread runs the re-enable it posts, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and are not kept in this class.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.tvFamilyName = Utils.findRequiredViewAsType(source, R.id.tv_family_name, "field 'tvFamilyName'", TextView.class);
    target.tvFamilyRoomsetting = Utils.findRequiredViewAsType(source, R.id.tv_family_roomsetting, "field 'tvFamilyRoomsetting'", TextView.class);
    target.tvRoomLocation = Utils.findRequiredViewAsType(source, R.id.tv_room_location, "field 'tvRoomLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_member, "field 'tvAddMember' and method 'onViewClicked'");
    target.tvAddMember = Utils.castView(view, R.id.tv_add_member, "field 'tvAddMember'", TextView.class);
    view7f0a07b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_delet, "field 'btDelet' and method 'onViewClicked'");
    target.btDelet = Utils.castView(view, R.id.bt_delet, "field 'btDelet'", Button.class);
    view7f0a00bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_room_setting, "field 'llRoomSetting' and method 'onViewClicked'");
    target.llRoomSetting = Utils.castView(view, R.id.ll_room_setting, "field 'llRoomSetting'", LinearLayout.class);
    view7f0a0447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_family_location, "field 'llFamilyLocation' and method 'onViewClicked'");
    target.llFamilyLocation = Utils.castView(view, R.id.ll_family_location, "field 'llFamilyLocation'", LinearLayout.class);
    view7f0a040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_family_name, "field 'llFamilyName' and method 'onViewClicked'");
    target.llFamilyName = Utils.castView(view, R.id.ll_family_name, "field 'llFamilyName'", LinearLayout.class);
    view7f0a040c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView is only bound here; its adapter and layout manager are left to the
    // activity.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_remove_owner, "field 'btRemoveOwner' and method 'onViewClicked'");
    target.btRemoveOwner = Utils.castView(view, R.id.bt_remove_owner, "field 'btRemoveOwner'", TextView.class);
    view7f0a00c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FamilySettingActivity target = this.target;
    // this.target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding stops referring to the activity before the field and listener
    // cleanup below.
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.tvFamilyName = null;
    target.tvFamilyRoomsetting = null;
    target.tvRoomLocation = null;
    target.tvAddMember = null;
    target.btDelet = null;
    target.llRoomSetting = null;
    target.llFamilyLocation = null;
    target.llFamilyName = null;
    target.recyclerView = null;
    target.btRemoveOwner = null;

    // Each anonymous listener holds the activity, so detaching them stops the views from reaching
    // it through their listeners.
    view7f0a03d1.setOnClickListener(null);
    view7f0a03d1 = null;
    view7f0a07b2.setOnClickListener(null);
    view7f0a07b2 = null;
    view7f0a00bf.setOnClickListener(null);
    view7f0a00bf = null;
    view7f0a0447.setOnClickListener(null);
    view7f0a0447 = null;
    view7f0a040a.setOnClickListener(null);
    view7f0a040a = null;
    view7f0a040c.setOnClickListener(null);
    view7f0a040c = null;
    view7f0a00c9.setOnClickListener(null);
    view7f0a00c9 = null;
  }
}
