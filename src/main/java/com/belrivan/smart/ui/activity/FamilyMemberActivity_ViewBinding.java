/*
 * Looks up the member-detail screen's views inside a root view, stores them in the activity's
 * fields, and sends clicks on four of them to the activity's single onViewClicked handler. The
 * constructor does all the lookups and attaches the listeners, and unbind undoes both. Each view
 * that has a listener is also kept in a field of this class, so unbind can detach its listener
 * even after the activity's own fields are cleared. Unbind may run only once per binding.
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
import com.belrivan.smart.ui.view.ShapedImageView;

public class FamilyMemberActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private FamilyMemberActivity target;

  /**
   * This field and the three below hold the clickable views. Without them, unbind would have no
   * way to reach the views' listeners once the activity's fields are null.
   */
  private View view7f0a03d1;

  private View view7f0a0432;

  private View view7f0a08f9;

  private View view7f0a0446;

  public FamilyMemberActivity_ViewBinding(FamilyMemberActivity target) {
    // Searches the window's decor view, so it must run after the activity has set its content
    // view; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if the id is missing from the source tree or
   * the view has the wrong type. The quoted text names the field and method for that error
   * message.
   */
  public FamilyMemberActivity_ViewBinding(final FamilyMemberActivity target, View source) {
    this.target = target;

    View view;
    // Back, nickname row, remove-member and role views all route to the same onViewClicked, which
    // tells them apart by view id. The debouncing listener base class filters repeated clicks that
    // arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f0a03d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and cast, so unbind keeps no extra
    // reference to them.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nicheng, "field 'llNicheng' and method 'onViewClicked'");
    target.llNicheng = Utils.castView(view, R.id.ll_nicheng, "field 'llNicheng'", LinearLayout.class);
    view7f0a0432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ShapedImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_remove_member, "field 'tvRemoveMember' and method 'onViewClicked'");
    target.tvRemoveMember = Utils.castView(view, R.id.tv_remove_member, "field 'tvRemoveMember'", TextView.class);
    view7f0a08f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMemberDes = Utils.findRequiredViewAsType(source, R.id.tv_member_des, "field 'tvMemberDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_role, "field 'llRole' and method 'onViewClicked'");
    target.llRole = Utils.castView(view, R.id.ll_role, "field 'llRole'", LinearLayout.class);
    view7f0a0446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    FamilyMemberActivity target = this.target;
    // A second call finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity release these views after it is destroyed.
    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.tvName = null;
    target.llNicheng = null;
    target.headIv = null;
    target.tvCount = null;
    target.llCount = null;
    target.tvRemoveMember = null;
    target.tvMemberDes = null;
    target.llRole = null;
    target.ivMore = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    view7f0a03d1.setOnClickListener(null);
    view7f0a03d1 = null;
    view7f0a0432.setOnClickListener(null);
    view7f0a0432 = null;
    view7f0a08f9.setOnClickListener(null);
    view7f0a08f9 = null;
    view7f0a0446.setOnClickListener(null);
    view7f0a0446 = null;
  }
}
