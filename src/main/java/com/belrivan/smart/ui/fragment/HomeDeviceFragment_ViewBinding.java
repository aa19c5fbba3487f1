/*
 * Binds HomeDeviceFragment's recyclerView, add-device button and empty placeholder from the
 * inflated layout, and routes button clicks to onViewClicked. unbind reverses every binding and
 * may run only once. It keeps its own reference to the button so the listener can be removed after
 * the target's fields are cleared.
 */
package com.belrivan.smart.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivan.smart.R;

public class HomeDeviceFragment_ViewBinding implements Unbinder {
  private HomeDeviceFragment target;

  private View btAddDeviceView;

  public HomeDeviceFragment_ViewBinding(final HomeDeviceFragment target, View source) {
    this.target = target;

    View view;
    // findRequired* calls throw if the id is absent or the view has a different type, so layout
    // and field types must stay in step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_add_device, "field 'btAddDevice' and method 'onViewClicked'");
    target.btAddDevice = Utils.castView(view, R.id.bt_add_device, "field 'btAddDevice'", Button.class);
    btAddDeviceView = view;
    // The debouncing listener filters rapid repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeDeviceFragment target = this.target;
    // A second unbind call throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btAddDevice = null;
    target.llEmpty = null;

    // Uses the saved view because target.btAddDevice has already been set to null.
    btAddDeviceView.setOnClickListener(null);
    btAddDeviceView = null;
  }
}
