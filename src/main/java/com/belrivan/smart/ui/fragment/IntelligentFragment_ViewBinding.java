/*
 * Connects IntelligentFragment's fields to views in its inflated layout and routes both header
 * buttons to onViewClicked. The constructor looks up each view by id and fails if a required one
 * is absent or of the wrong type. It keeps the two clickable views so unbind can detach their
 * listeners. unbind nulls every bound field and may run only once.
 */
package com.belrivan.smart.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivan.smart.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IntelligentFragment_ViewBinding implements Unbinder {
  private IntelligentFragment target;

  private View llBackView;

  private View tvBaseRightIvView;

  public IntelligentFragment_ViewBinding(final IntelligentFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores further taps until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv' and method 'onViewClicked'");
    target.tvBaseRightIv = Utils.castView(view, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    tvBaseRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager2, "field 'mViewPager'", ViewPager2.class);
    target.tvFamilyName = Utils.findRequiredViewAsType(source, R.id.tv_family_name, "field 'tvFamilyName'", TextView.class);
    // Bound as a plain View, so no type check is made for the status-bar spacer.
    target.barView = Utils.findRequiredView(source, R.id.view, "field 'barView'");
  }

  @Override
  public void unbind() {
    IntelligentFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.tvFamilyName = null;
    target.barView = null;

    // Clearing the listeners means the views no longer reference the fragment.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvBaseRightIvView.setOnClickListener(null);
    tvBaseRightIvView = null;
  }
}
