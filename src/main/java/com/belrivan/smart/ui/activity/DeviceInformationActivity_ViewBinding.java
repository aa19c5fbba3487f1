/*
 * Fills five text fields of DeviceInformationActivity from the view tree and gives the back row
 * and the id row listeners that both call onViewClicked, which tells them apart by view id. unbind
 * releases everything and may be called once.
 */
package com.belrivan.smart.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivan.smart.R;

/**
 * Binds DeviceInformationActivity's rows and routes its two clicks to onViewClicked.
 */
public class DeviceInformationActivity_ViewBinding implements Unbinder {
  private DeviceInformationActivity target;

  /**
   * Only the two clickable rows are kept here, because unbind needs them to remove their
   * listeners; the plain text views are reached through target.
   */
  private View llBackClickView;

  private View llDevIdClickView;

  @UiThread
  public DeviceInformationActivity_ViewBinding(DeviceInformationActivity target) {
    // Uses the decor view as lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceInformationActivity_ViewBinding(final DeviceInformationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the layout lacks the id or the view is not a TextView.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvDevId = Utils.findRequiredViewAsType(source, R.id.tv_dev_id, "field 'tvDevId'", TextView.class);
    target.tvProductId = Utils.findRequiredViewAsType(source, R.id.tv_product_id, "field 'tvProductId'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so the shared handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dev_id, "method 'onViewClicked'");
    llDevIdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceInformationActivity target = this.target;
    // Nulling target before clearing makes a repeated unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaseTitle = null;
    target.tvDevId = null;
    target.tvProductId = null;
    target.tvRoom = null;
    target.tvOnline = null;

    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    llDevIdClickView.setOnClickListener(null);
    llDevIdClickView = null;
  }
}
