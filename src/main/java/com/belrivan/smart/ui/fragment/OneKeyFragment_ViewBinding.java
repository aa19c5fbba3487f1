/*
 * Connects OneKeyFragment's recyclerView and refreshLayout fields to views found under a given
 * root at construction, and clears them in unbind. A binding can be unbound only once.
 */
package com.belrivan.smart.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belrivan.smart.R;

/**
 * Binds OneKeyFragment's list and its refresh layout.
 */
public class OneKeyFragment_ViewBinding implements Unbinder {
  private OneKeyFragment target;

  @UiThread
  public OneKeyFragment_ViewBinding(final OneKeyFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the root has no view with this id or the view is
    // of another type, so the layout must contain both ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OneKeyFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
