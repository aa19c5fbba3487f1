/*
 * Connects GroupSettingActivity to its layout: seven fields are filled, and the back area, the
 * right-hand title text and the description row also get listeners that call onViewClicked. The
 * right-hand icon, the top bar and the list are field-only, so unbind clears seven fields but
 * removes just three listeners.
 */
package com.belrivan.smart.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivan.smart.R;

/**
 * Binds GroupSettingActivity's views and routes three clicks to onViewClicked. unbind() undoes
 * both.
 */
public class GroupSettingActivity_ViewBinding implements Unbinder {
  private GroupSettingActivity target;

  private View llBackClickView;

  /**
   * Same View object as target.tvBaseRight; held separately because unbind nulls the activity's
   * field before it removes this listener.
   */
  private View tvBaseRightClickView;

  private View lDesClickView;

  @UiThread
  public GroupSettingActivity_ViewBinding(GroupSettingActivity target) {
    // The decor view is the search root, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSettingActivity_ViewBinding(final GroupSettingActivity target, View source) {
    this.target = target;

    View view;
    // A view used both as a field and as a click source is found once and then cast, so the field
    // and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    // castView fails if the found view is not a LinearLayout.
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    // The icon beside the right title is bound but gets no listener; only the text view next to it
    // is clickable through this binding.
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_base_right, "field 'tvBaseRight' and method 'onViewClicked'");
    target.tvBaseRight = Utils.castView(view, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    tvBaseRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.l_des, "field 'lDes' and method 'onViewClicked'");
    target.lDes = Utils.castView(view, R.id.l_des, "field 'lDes'", LinearLayout.class);
    lDesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupSettingActivity target = this.target;
    // A second unbind throws here because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.lDes = null;
    target.recyclerView = null;

    // Listeners go last; each captures the activity, so leaving them set would keep it reachable
    // from the views.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    tvBaseRightClickView.setOnClickListener(null);
    tvBaseRightClickView = null;
    lDesClickView.setOnClickListener(null);
    lDesClickView = null;
  }
}
