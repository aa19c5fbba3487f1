/*
 * Connects MyAccountActivity's annotated fields to the views of its layout and routes clicks on
 * six rows to onViewClicked. The constructor looks up each view by id and fails at once if one is
 * missing or has the wrong type. It keeps the clickable views so that unbind can detach their
 * listeners. unbind clears the target's fields and listeners, and may run only once per binding.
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

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  private View llBackView;

  private View llCountView;

  private View llDanweiView;

  private View llHeadView;

  private View llNichengView;

  private View llBindMemberView;

  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // The one-argument form searches the activity's whole window decor view, so the layout must
    // already be set when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ShapedImageView.class);
    target.tvNicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tvNicheng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_count, "field 'llCount' and method 'onViewClicked'");
    target.llCount = Utils.castView(view, R.id.ll_count, "field 'llCount'", LinearLayout.class);
    llCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDanwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tvDanwei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_danwei, "field 'llDanwei' and method 'onViewClicked'");
    target.llDanwei = Utils.castView(view, R.id.ll_danwei, "field 'llDanwei'", LinearLayout.class);
    llDanweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_headimg, "field 'llHead' and method 'onViewClicked'");
    target.llHead = Utils.castView(view, R.id.ll_headimg, "field 'llHead'", LinearLayout.class);
    llHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nicheng, "field 'llnicheng' and method 'onViewClicked'");
    target.llnicheng = Utils.castView(view, R.id.ll_nicheng, "field 'llnicheng'", LinearLayout.class);
    llNichengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_member, "field 'llBindMember' and method 'onViewClicked'");
    target.llBindMember = Utils.castView(view, R.id.ll_bind_member, "field 'llBindMember'", LinearLayout.class);
    llBindMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAccountActivity target = this.target;
    // A second unbind throws instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.headIv = null;
    target.tvNicheng = null;
    target.llCount = null;
    target.tvDanwei = null;
    target.llDanwei = null;
    target.llHead = null;
    target.llnicheng = null;
    target.llBindMember = null;

    // Removing the listeners keeps the anonymous handlers, which capture target, from holding the
    // activity reachable through the views.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llCountView.setOnClickListener(null);
    llCountView = null;
    llDanweiView.setOnClickListener(null);
    llDanweiView = null;
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    llNichengView.setOnClickListener(null);
    llNichengView = null;
    llBindMemberView.setOnClickListener(null);
    llBindMemberView = null;
  }
}
