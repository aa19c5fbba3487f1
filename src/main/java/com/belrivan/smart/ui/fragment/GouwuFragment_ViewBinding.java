/*
 * Looks up the fragment's web view by id in the given root view, failing if it is absent or not a
 * WebView, and clears the field again on unbind(), which may run only once.
 */
package com.belrivan.smart.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivan.smart.R;

/**
 * Binds GouwuFragment's web view.
 */
public class GouwuFragment_ViewBinding implements Unbinder {
  private GouwuFragment target;

  @UiThread
  public GouwuFragment_ViewBinding(final GouwuFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    GouwuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
