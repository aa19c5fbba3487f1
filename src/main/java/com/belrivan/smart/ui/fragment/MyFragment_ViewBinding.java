/*
 * Wires MyFragment to its layout: every field is found by id inside the root view passed in,
 * checked against its declared type and assigned, and sixteen tappable rows and buttons get
 * listeners that all forward to the fragment's single onViewClicked, which tells them apart by id.
 * The other views, such as counters, texts and the banner, are only assigned. The binding keeps
 * the fragment and the sixteen tapped views until unbind() nulls every field and removes every
 * listener; a second unbind() throws.
 */
package com.belrivan.smart.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivan.smart.ui.view.ShapedImageView;
import com.youth.banner.Banner;
import com.belrivan.smart.R;

/**
 * Binds MyFragment's views and routes its clicks to onViewClicked. unbind() undoes both.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * target is set in the constructor and cleared by unbind(), which uses it as its already-unbound
   * flag.
   */
  private MyFragment target;

  /**
   * The ...ClickView fields exist only so unbind() can reach the views whose listeners it must
   * remove; they duplicate fragment fields that unbind() nulls first.
   */
  private View llMycountClickView;

  private View rlWaitPlayClickView;

  private View rlWaitShippedClickView;

  private View rlWaitShipClickView;

  private View rlOrderFinishClickView;

  private View rlAddressClickView;

  private View rlKefuClickView;

  private View rlHelpClickView;

  private View llAllOrderClickView;

  private View btExitClickView;

  private View llCollectionClickView;

  private View llCouponClickView;

  private View llFamilyClickView;

  private View llIssueClickView;

  private View llMessageClickView;

  private View llSettingClickView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails for a missing id, and the castView call after it fails if the view's
    // class is not the declared one; the description strings only shape those error messages.
    view = Utils.findRequiredView(source, R.id.ll_mycount, "field 'llMycount' and method 'onViewClicked'");
    target.llMycount = Utils.castView(view, R.id.ll_mycount, "field 'llMycount'", LinearLayout.class);
    llMycountClickView = view;
    // The debouncing listener lets one click through and ignores further clicks until the main
    // thread has re-enabled it, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four status rows that follow use RelativeLayout fields; changing one of them to another
    // view class in the layout makes castView throw here.
    view = Utils.findRequiredView(source, R.id.rl_waitPlay, "field 'rlWaitPlay' and method 'onViewClicked'");
    target.rlWaitPlay = Utils.castView(view, R.id.rl_waitPlay, "field 'rlWaitPlay'", RelativeLayout.class);
    rlWaitPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_waitShipped, "field 'rlWaitShipped' and method 'onViewClicked'");
    target.rlWaitShipped = Utils.castView(view, R.id.rl_waitShipped, "field 'rlWaitShipped'", RelativeLayout.class);
    rlWaitShippedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_waitShip, "field 'rlWaitShip' and method 'onViewClicked'");
    target.rlWaitShip = Utils.castView(view, R.id.rl_waitShip, "field 'rlWaitShip'", RelativeLayout.class);
    rlWaitShipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_orderFinish, "field 'rlOrderFinish' and method 'onViewClicked'");
    target.rlOrderFinish = Utils.castView(view, R.id.rl_orderFinish, "field 'rlOrderFinish'", RelativeLayout.class);
    rlOrderFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rl_address, rl_kefu and rl_help rows each get both a field and a forwarded click;
    // onViewClicked receives the row itself as its argument.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kefu, "field 'rlKefu' and method 'onViewClicked'");
    target.rlKefu = Utils.castView(view, R.id.rl_kefu, "field 'rlKefu'", RelativeLayout.class);
    rlKefuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'onViewClicked'");
    target.rlHelp = Utils.castView(view, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
    rlHelpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner gets no click listener from this binding, so unbind() only clears its field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // llAllOrder is cast to LinearLayout, unlike the four RelativeLayout rows above, so each row's
    // class in the layout is checked separately.
    view = Utils.findRequiredView(source, R.id.ll_all_order, "field 'llAllOrder' and method 'onViewClicked'");
    target.llAllOrder = Utils.castView(view, R.id.ll_all_order, "field 'llAllOrder'", LinearLayout.class);
    llAllOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btExit is the only Button among the click targets, so the layout must declare this id as a
    // Button or a subclass.
    view = Utils.findRequiredView(source, R.id.bt_exit, "field 'btExit' and method 'onViewClicked'");
    target.btExit = Utils.castView(view, R.id.bt_exit, "field 'btExit'", Button.class);
    btExitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The binding only assigns these counter texts and never writes their contents.
    target.tvNumberFaifahuo = Utils.findRequiredViewAsType(source, R.id.tv_number_faifahuo, "field 'tvNumberFaifahuo'", TextView.class);
    target.tvNumberDaizhifu = Utils.findRequiredViewAsType(source, R.id.tv_number_daizhifu, "field 'tvNumberDaizhifu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    llCollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    llCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four rows are cast to RelativeLayout, unlike the LinearLayout rows before them, so the
    // layout must declare each as a RelativeLayout or a subclass.
    view = Utils.findRequiredView(source, R.id.ll_family, "field 'llFamily' and method 'onViewClicked'");
    target.llFamily = Utils.castView(view, R.id.ll_family, "field 'llFamily'", RelativeLayout.class);
    llFamilyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_issue, "field 'llIssue' and method 'onViewClicked'");
    target.llIssue = Utils.castView(view, R.id.ll_issue, "field 'llIssue'", RelativeLayout.class);
    llIssueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onViewClicked'");
    target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", RelativeLayout.class);
    llMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llSetting is the last tapped view; everything after it is assignment only.
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", RelativeLayout.class);
    llSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // headIv is checked against the app's ShapedImageView class rather than a plain ImageView, so
    // the layout must use that view.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ShapedImageView.class);
    // The remaining text views are assigned last and carry no listeners, so none of them has a
    // ...ClickView field.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.tvYiFahuo = Utils.findRequiredViewAsType(source, R.id.tv_yifahuo, "field 'tvYiFahuo'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvNumberXiaoxi = Utils.findRequiredViewAsType(source, R.id.tv_number_xiaoxi, "field 'tvNumberXiaoxi'", TextView.class);
    target.tvMemberDes = Utils.findRequiredViewAsType(source, R.id.tv_member_des, "field 'tvMemberDes'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // Checking and nulling target first makes a second unbind() throw instead of repeating the
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-eight fields are nulled so the fragment no longer references the bound views.
    target.llMycount = null;
    target.rlWaitPlay = null;
    target.rlWaitShipped = null;
    target.rlWaitShip = null;
    target.rlOrderFinish = null;
    target.rlAddress = null;
    target.rlKefu = null;
    target.rlHelp = null;
    target.banner = null;
    target.llAllOrder = null;
    target.btExit = null;
    target.tvNumberFaifahuo = null;
    target.tvNumberDaizhifu = null;
    target.llCollection = null;
    target.llCoupon = null;
    target.llFamily = null;
    target.llIssue = null;
    target.llMessage = null;
    target.llSetting = null;
    target.headIv = null;
    target.tvPhone = null;
    target.tvName = null;
    target.tvVip = null;
    target.tvYiFahuo = null;
    target.tvCollect = null;
    target.tvCoupon = null;
    target.tvNumberXiaoxi = null;
    target.tvMemberDes = null;

    // The anonymous listeners capture the fragment, so each is removed before its view reference
    // is dropped; otherwise the views would keep the fragment reachable.
    llMycountClickView.setOnClickListener(null);
    llMycountClickView = null;
    rlWaitPlayClickView.setOnClickListener(null);
    rlWaitPlayClickView = null;
    rlWaitShippedClickView.setOnClickListener(null);
    rlWaitShippedClickView = null;
    rlWaitShipClickView.setOnClickListener(null);
    rlWaitShipClickView = null;
    rlOrderFinishClickView.setOnClickListener(null);
    rlOrderFinishClickView = null;
    rlAddressClickView.setOnClickListener(null);
    rlAddressClickView = null;
    rlKefuClickView.setOnClickListener(null);
    rlKefuClickView = null;
    rlHelpClickView.setOnClickListener(null);
    rlHelpClickView = null;
    llAllOrderClickView.setOnClickListener(null);
    llAllOrderClickView = null;
    // The same applies to the exit button and the remaining rows, in the order they were bound.
    btExitClickView.setOnClickListener(null);
    btExitClickView = null;
    llCollectionClickView.setOnClickListener(null);
    llCollectionClickView = null;
    llCouponClickView.setOnClickListener(null);
    llCouponClickView = null;
    llFamilyClickView.setOnClickListener(null);
    llFamilyClickView = null;
    llIssueClickView.setOnClickListener(null);
    llIssueClickView = null;
    llMessageClickView.setOnClickListener(null);
    llMessageClickView = null;
    // After these last two steps all sixteen listeners are gone and the binding holds neither
    // views nor the fragment.
    llSettingClickView.setOnClickListener(null);
    llSettingClickView = null;
  }
}
