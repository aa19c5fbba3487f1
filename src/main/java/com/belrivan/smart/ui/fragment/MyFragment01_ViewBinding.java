/*
 * Connects MyFragment01's fields to the views in an inflated layout and wires up its click
 * handler. The constructor finds each id in source, checks its type and writes it into the
 * matching target field. Eight of those views also get a debounced listener that forwards to
 * target.onClick, and they are kept in this class's own fields. unbind() clears both the target's
 * fields and those listeners, and it can run only once per binding.
 */
package com.belrivan.smart.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivan.smart.R;

public class MyFragment01_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind(). A null value means the bindings have already been cleared.
   */
  private MyFragment01 target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind() can still reach
   * them to remove listeners after those fields are nulled.
   */
  private View ivSettingView;

  private View ivHeadIconView;

  private View llAllOrderView;

  private View rlOtherOneView;

  private View rlOtherTwoView;

  private View llMessageView;

  private View llFamilySettingView;

  private View llFankuiView;

  public MyFragment01_ViewBinding(final MyFragment01 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    // castView checks that the view is an ImageView and reports the field name if the type does
    // not match the layout.
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the previous one has
    // been released on the main thread. That limit is shared by all debounced views, so two rows
    // tapped in quick succession open only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_icon, "field 'ivHeadIcon' and method 'onClick'");
    target.ivHeadIcon = Utils.castView(view, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
    ivHeadIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views with no click handler are found and type-checked in one call. No listener is attached,
    // so they are not kept in this class's fields.
    target.tvMemberDes = Utils.findRequiredViewAsType(source, R.id.tv_member_des, "field 'tvMemberDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_order, "field 'llAllOrder' and method 'onClick'");
    target.llAllOrder = Utils.castView(view, R.id.ll_all_order, "field 'llAllOrder'", LinearLayout.class);
    llAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.otherOne = Utils.findRequiredViewAsType(source, R.id.other_one, "field 'otherOne'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_other_one, "field 'rlOtherOne' and method 'onClick'");
    target.rlOtherOne = Utils.castView(view, R.id.rl_other_one, "field 'rlOtherOne'", RelativeLayout.class);
    rlOtherOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.otherTwo = Utils.findRequiredViewAsType(source, R.id.other_two, "field 'otherTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_other_two, "field 'rlOtherTwo' and method 'onClick'");
    target.rlOtherTwo = Utils.castView(view, R.id.rl_other_two, "field 'rlOtherTwo'", RelativeLayout.class);
    rlOtherTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onClick'");
    target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_family_setting, "field 'llFamilySetting' and method 'onClick'");
    target.llFamilySetting = Utils.castView(view, R.id.ll_family_setting, "field 'llFamilySetting'", LinearLayout.class);
    llFamilySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fankui, "field 'llFankui' and method 'onClick'");
    target.llFankui = Utils.castView(view, R.id.ll_fankui, "field 'llFankui'", LinearLayout.class);
    llFankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // onResume writes into these two text views, so they must be bound before the fragment
    // resumes.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind() call
    // fails the check with IllegalStateException.
    MyFragment01 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, the fragment no longer holds the view tree. Any later access to these
    // fields in MyFragment01 throws NullPointerException.
    target.ivSetting = null;
    target.ivHeadIcon = null;
    target.tvMemberDes = null;
    target.llAllOrder = null;
    target.otherOne = null;
    target.rlOtherOne = null;
    target.otherTwo = null;
    target.rlOtherTwo = null;
    target.llMessage = null;
    target.llFamilySetting = null;
    target.llFankui = null;
    target.tvNickName = null;
    target.tvUserId = null;

    // Removing each listener breaks the view's link to the anonymous listener, and through it to
    // the target. The stored view is then dropped as well.
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    ivHeadIconView.setOnClickListener(null);
    ivHeadIconView = null;
    llAllOrderView.setOnClickListener(null);
    llAllOrderView = null;
    rlOtherOneView.setOnClickListener(null);
    rlOtherOneView = null;
    rlOtherTwoView.setOnClickListener(null);
    rlOtherTwoView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    llFamilySettingView.setOnClickListener(null);
    llFamilySettingView = null;
    llFankuiView.setOnClickListener(null);
    llFankuiView = null;
  }
}
