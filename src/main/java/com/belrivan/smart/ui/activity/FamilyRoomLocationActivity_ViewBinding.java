/*
 * Looks up the location activity's views by id, stores them in its fields, and sends clicks on
 * five of them to the activity's onViewClicked; unbind undoes both. The one-argument constructor
 * searches under the window's decor view, so the layout must already be set. A missing id or a
 * wrong view type makes the lookup throw, and the error names the quoted field. The five clickable
 * views are also kept here, so unbind can detach their listeners after the target's fields are
 * cleared.
 */
package com.belrivan.smart.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.belrivan.smart.R;

public class FamilyRoomLocationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as meaning the bindings are
   * already cleared.
   */
  private FamilyRoomLocationActivity target;

  /**
   * Clickable views are held apart from the target's fields so their listeners can still be
   * removed after those fields are nulled.
   */
  private View llBackView;

  private View ivClearMobView;

  private View tvCityView;

  private View tvOkView;

  private View ivToLocationView;

  public FamilyRoomLocationActivity_ViewBinding(FamilyRoomLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views that also take clicks are found untyped with findRequiredView and then cast with
   * castView, so the plain View can be kept for unbind; the other views use
   * findRequiredViewAsType.
   */
  public FamilyRoomLocationActivity_ViewBinding(final FamilyRoomLocationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws if it is of another type.
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so rapid
    // taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_mob, "field 'ivClearMob' and method 'onViewClicked'");
    target.ivClearMob = Utils.castView(view, R.id.iv_clear_mob, "field 'ivClearMob'", ImageView.class);
    ivClearMobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", LinearLayout.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.tvAddressDetai = Utils.findRequiredViewAsType(source, R.id.tv_address_detai, "field 'tvAddressDetai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clicks on iv_tolocation route to the same onViewClicked as the other four clickable views.
    view = Utils.findRequiredView(source, R.id.iv_tolocation, "field 'ivTolocation' and method 'onViewClicked'");
    target.ivTolocation = Utils.castView(view, R.id.iv_tolocation, "field 'ivTolocation'", ImageView.class);
    ivToLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Lookups run in order, so if one fails, the fields and listeners set before it stay on the
    // target.
    target.tvshowTile = Utils.findRequiredViewAsType(source, R.id.tv_show_title, "field 'tvshowTile'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before being cleared, so a second unbind hits the null check and
    // throws instead of clearing the fields twice.
    FamilyRoomLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbind.
    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.tvSearch = null;
    target.ivClearMob = null;
    target.ivStatus = null;
    target.mapView = null;
    target.tvAddressName = null;
    target.tv_city = null;
    target.mRecyclerView = null;
    target.rlMap = null;
    target.tvAddressTitle = null;
    target.tvAddressDetai = null;
    target.tvOk = null;
    target.ivTolocation = null;
    target.tvshowTile = null;

    // Each anonymous listener captures target, so listeners are detached before the view
    // references are dropped; otherwise the views would keep the activity reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivClearMobView.setOnClickListener(null);
    ivClearMobView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    ivToLocationView.setOnClickListener(null);
    ivToLocationView = null;
  }
}
