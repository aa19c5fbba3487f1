/*
 * Binds HomeFragment's title bar, family name, tab indicator, ViewPager2, weather area, two
 * RecyclerViews, refresh layout, bar view, add-family button and empty placeholder from its
 * layout. Five clickable views all forward to one onViewClicked(View), so that handler must tell
 * them apart by the view passed in. Each clickable view is also kept in a private field, so unbind
 * can detach its listener after the target's fields are nulled. unbind may run only once.
 */
package com.belrivan.smart.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivan.smart.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * This field and the four below hold the clickable views, so their listeners can be removed in
   * unbind.
   */
  private View llBackView;

  private View tvBaseRightIvView;

  private View ivSettingView;

  private View llWeatherActionView;

  private View btAddFamilyView;

  /**
   * Every lookup is required: a missing id or a mismatched view type throws here, when the view is
   * bound, rather than later.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The lookup first fetches the untyped view for the listener, then casts it into the field;
    // the message names both the field and the method for errors.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, which is how onViewClicked distinguishes back, right
        // icon, settings, weather and add-family.
        target.onViewClicked(p0);
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv' and method 'onViewClicked'");
    target.tvBaseRightIv = Utils.castView(view, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    tvBaseRightIvView = view;
    // The same debouncing wrapper as the other clickable views, so rapid repeat taps are filtered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    // Plain typed lookups with no listener; these views are only read or updated by the fragment.
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.tvFamilyName = Utils.findRequiredViewAsType(source, R.id.tv_family_name, "field 'tvFamilyName'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The pager field is named mViewPager but is bound to the view_pager2 id.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager2, "field 'mViewPager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWeatherIcon = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon, "field 'ivWeatherIcon'", ImageView.class);
    target.tvWeatherDes = Utils.findRequiredViewAsType(source, R.id.tv_weather_des, "field 'tvWeatherDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_weather_action, "field 'llWeatherAction' and method 'onViewClicked'");
    target.llWeatherAction = Utils.castView(view, R.id.ll_weather_action, "field 'llWeatherAction'", LinearLayout.class);
    llWeatherActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewAuto = Utils.findRequiredViewAsType(source, R.id.recyclerView_auto, "field 'recyclerViewAuto'", RecyclerView.class);
    target.recyclerViewWeather = Utils.findRequiredViewAsType(source, R.id.recyclerView_weather, "field 'recyclerViewWeather'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // barView is taken as a plain View with no cast, so any view type is accepted for this id.
    target.barView = Utils.findRequiredView(source, R.id.view, "field 'barView'");
    view = Utils.findRequiredView(source, R.id.bt_add_family, "field 'btAddFamily' and method 'onViewClicked'");
    target.btAddFamily = Utils.castView(view, R.id.bt_add_family, "field 'btAddFamily'", Button.class);
    btAddFamilyView = view;
    // The add-family button shares the common click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The empty placeholder has no click handling here.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second call; target is cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the view hierarchy held by the fragment.
    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.tvFamilyName = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.ivSetting = null;
    target.ivWeatherIcon = null;
    target.tvWeatherDes = null;
    target.llWeatherAction = null;
    target.recyclerViewAuto = null;
    target.recyclerViewWeather = null;
    target.refreshLayout = null;
    target.barView = null;
    target.btAddFamily = null;
    target.llEmpty = null;

    // Listeners are removed through the saved views, because the target's matching fields are
    // already null at this point.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvBaseRightIvView.setOnClickListener(null);
    tvBaseRightIvView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    llWeatherActionView.setOnClickListener(null);
    llWeatherActionView = null;
    btAddFamilyView.setOnClickListener(null);
    btAddFamilyView = null;
  }
}
