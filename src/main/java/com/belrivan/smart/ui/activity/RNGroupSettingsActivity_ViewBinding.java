/*
 * Butter Knife binding for the group settings activity. The constructor finds each annotated view
 * under the given root, casts it to the field's type and assigns it. It also wires the six
 * clickable views to the activity's onViewClicked through debouncing listeners and keeps those
 * views in private fields. unbind may run only once; it nulls the activity's view fields, then
 * detaches every listener it set.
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

public class RNGroupSettingsActivity_ViewBinding implements Unbinder {
  private RNGroupSettingsActivity target;

  /**
   * Keeps each clickable view so unbind can still reach it after the activity's own fields have
   * been nulled.
   */
  private View view2131362769;

  private View view2131362862;

  private View view2131362808;

  private View view2131362768;

  private View view2131362839;

  private View view2131364088;

  public RNGroupSettingsActivity_ViewBinding(RNGroupSettingsActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RNGroupSettingsActivity_ViewBinding(final RNGroupSettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131362769 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after handling
    // one, so a quick double tap does not, for example, open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step; a layout view of the wrong
    // class fails here with the field named in the message.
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
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.tv_remove_group, "field 'tvRemoveGroup' and method 'onViewClicked'");
    target.tvRemoveGroup = Utils.castView(view, R.id.tv_remove_group, "field 'tvRemoveGroup'", TextView.class);
    view2131364088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RNGroupSettingsActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvRoom = null;
    target.llMyData = null;
    target.tvGroupNum = null;
    target.llDeviceDetail = null;
    target.llAuto = null;
    target.llGongxiang = null;
    target.tvRemoveGroup = null;

    // Removing the listeners drops their references to the activity, which would otherwise stay
    // reachable through these views.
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
    view2131364088.setOnClickListener(null);
    view2131364088 = null;
  }
}
