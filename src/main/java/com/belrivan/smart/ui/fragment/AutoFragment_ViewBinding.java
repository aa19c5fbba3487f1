/*
 * Binds the fragment's recyclerView and refreshLayout fields to views found by id under the given
 * root, and clears them again on unbind. The constructor fails if either view is missing or of
 * another type, and unbind may run only once.
 */
package com.belrivan.smart.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivan.smart.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class AutoFragment_ViewBinding implements Unbinder {
  private AutoFragment target;

  public AutoFragment_ViewBinding(AutoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view's class does not match,
    // naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AutoFragment target = this.target;
    // The target is nulled just below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
