/*
 * Connects WeatherDetailActivity's layout views to its fields and sends taps on the back row and
 * the location label to onViewClicked, which tells them apart by view id. The constructor does all
 * the setup. unbind clears the fields and listeners once and throws if called a second time.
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

public class WeatherDetailActivity_ViewBinding implements Unbinder {
  private WeatherDetailActivity target;

  /**
   * Kept so unbind can remove the back-row listener after the activity's field is nulled.
   */
  private View llBackClickView;

  private View tvRoomLocationClickView;

  @UiThread
  public WeatherDetailActivity_ViewBinding(WeatherDetailActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeatherDetailActivity_ViewBinding(final WeatherDetailActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup fails and reports this description.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClickView = view;
    // The listener is debounced, so rapid repeated taps do not run the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    // Here the right-hand title item is bound only as a field; unlike on the shared-add screen, it
    // has no click handler.
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.ivWeatherIcon = Utils.findRequiredViewAsType(source, R.id.iv_weather_icon, "field 'ivWeatherIcon'", ImageView.class);
    target.tvWeatherDes = Utils.findRequiredViewAsType(source, R.id.tv_weather_des, "field 'tvWeatherDes'", TextView.class);
    // The location label is both a field, whose text refreshWeather sets to the home's geo name,
    // and a click target that opens the picker.
    view = Utils.findRequiredView(source, R.id.tv_room_location, "field 'tvRoomLocation' and method 'onViewClicked'");
    target.tvRoomLocation = Utils.castView(view, R.id.tv_room_location, "field 'tvRoomLocation'", TextView.class);
    tvRoomLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Must be bound before initEventAndData runs, since that method sets the layout manager and
    // adapter on this view.
    target.recyclerViewWeather = Utils.findRequiredViewAsType(source, R.id.recyclerView_weather, "field 'recyclerViewWeather'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WeatherDetailActivity target = this.target;
    // A second unbind fails here instead of reaching the listener views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.ivWeatherIcon = null;
    target.tvWeatherDes = null;
    target.tvRoomLocation = null;
    target.recyclerViewWeather = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    tvRoomLocationClickView.setOnClickListener(null);
    tvRoomLocationClickView = null;
  }
}
