/*
 * Binds the settings activity's views by id and wires eleven clickable views to its onViewClicked
 * handler. Each lookup goes through Utils, which fails with the quoted field description when a
 * required view is missing or has the wrong type. The clickable views are also kept in fields so
 * that unbind can detach their listeners. unbind clears every bound field on the target, detaches
 * every listener, and works only once.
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

public class RNDeviceSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that bindings are already cleared.
   */
  private RNDeviceSettingsActivity target;

  /**
   * The view fields keep each clickable view, so unbind can remove listeners even after the
   * target's own fields are nulled.
   */
  private View view2131362769;

  private View view2131362862;

  private View view2131362808;

  private View view2131362768;

  private View view2131362839;

  private View view2131362796;

  private View view2131362830;

  private View view2131362797;

  private View view2131362781;

  private View view2131364086;

  private View view2131362899;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * layout.
   */
  public RNDeviceSettingsActivity_ViewBinding(RNDeviceSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RNDeviceSettingsActivity_ViewBinding(RNDeviceSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found untyped first, then cast, so one reference serves both the target
    // field and the listener field.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131362769 = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been dispatched, so fast double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are fetched and type-checked in one step and are not kept
    // here.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_data, "field 'llMyData' and method 'onViewClicked'");
    target.llMyData = Utils.castView(view, R.id.ll_my_data, "field 'llMyData'", LinearLayout.class);
    view2131362862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_device_detail, "field 'llDeviceDetail' and method 'onViewClicked'");
    target.llDeviceDetail = Utils.castView(view, R.id.ll_device_detail, "field 'llDeviceDetail'", LinearLayout.class);
    view2131362808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auto, "field 'llAuto' and method 'onViewClicked'");
    target.llAuto = Utils.castView(view, R.id.ll_auto, "field 'llAuto'", LinearLayout.class);
    view2131362768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gongxiang, "field 'llGongxiang' and method 'onViewClicked'");
    target.llGongxiang = Utils.castView(view, R.id.ll_gongxiang, "field 'llGongxiang'", LinearLayout.class);
    view2131362839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_create_group, "field 'llCreateGroup' and method 'onViewClicked'");
    target.llCreateGroup = Utils.castView(view, R.id.ll_create_group, "field 'llCreateGroup'", LinearLayout.class);
    view2131362796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fankui, "field 'llFankui' and method 'onViewClicked'");
    target.llFankui = Utils.castView(view, R.id.ll_fankui, "field 'llFankui'", LinearLayout.class);
    view2131362830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_create_home, "field 'llCreateHome' and method 'onViewClicked'");
    target.llCreateHome = Utils.castView(view, R.id.ll_create_home, "field 'llCreateHome'", LinearLayout.class);
    view2131362797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_net, "field 'llCheckNet' and method 'onViewClicked'");
    target.llCheckNet = Utils.castView(view, R.id.ll_check_net, "field 'llCheckNet'", LinearLayout.class);
    view2131362781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The status text is bound but has no listener; the rows on either side keep the usual find,
    // cast, store and listen order.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shengji, "field 'llShengji' and method 'onViewClicked'");
    target.llShengji = Utils.castView(view, R.id.ll_shengji, "field 'llShengji'", LinearLayout.class);
    view2131362899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remove control is a TextView, unlike the LinearLayout rows, so its cast checks a
    // different type.
    view = Utils.findRequiredView(source, R.id.tv_remove_dev, "field 'tvRemoveDev' and method 'onViewClicked'");
    target.tvRemoveDev = Utils.castView(view, R.id.tv_remove_dev, "field 'tvRemoveDev'", TextView.class);
    view2131364086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RNDeviceSettingsActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields lets the views be released even if the activity object
    // lives longer.
    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvRoom = null;
    target.llMyData = null;
    target.llDeviceDetail = null;
    target.llAuto = null;
    target.llGongxiang = null;
    target.llCreateGroup = null;
    target.llFankui = null;
    target.llCreateHome = null;
    target.llCheckNet = null;
    target.tvStatus = null;
    target.llShengji = null;
    target.tvRemoveDev = null;

    // Clearing each listener drops the listener's reference to the target, then the stored view
    // itself is released.
    view2131362769.setOnClickListener(null);
    view2131362769 = null;
    view2131362862.setOnClickListener(null);
    view2131362862 = null;
    view2131362808.setOnClickListener(null);
    view2131362808 = null;
    view2131362768.setOnClickListener(null);
    view2131362768 = null;
    view2131362839.setOnClickListener(null);
    view2131362839 = null;
    view2131362796.setOnClickListener(null);
    view2131362796 = null;
    view2131362830.setOnClickListener(null);
    view2131362830 = null;
    view2131362797.setOnClickListener(null);
    view2131362797 = null;
    view2131362781.setOnClickListener(null);
    view2131362781 = null;
    view2131364086.setOnClickListener(null);
    view2131364086 = null;
    view2131362899.setOnClickListener(null);
    view2131362899 = null;
  }
}
