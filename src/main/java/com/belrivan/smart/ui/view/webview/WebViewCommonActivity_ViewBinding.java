/*
 * Binds WebViewCommonActivity's header title and WebView, and routes clicks on ll_back to
 * onViewClicked. unbind undoes all three and can run only once.
 */
package com.belrivan.smart.ui.view.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivan.smart.R;

/**
 * Binds WebViewCommonActivity's title and web view, and its back click.
 */
public class WebViewCommonActivity_ViewBinding implements Unbinder {
  private WebViewCommonActivity target;

  private View llBackClickView;

  @UiThread
  public WebViewCommonActivity_ViewBinding(WebViewCommonActivity target) {
    // The activity form searches from the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewCommonActivity_ViewBinding(final WebViewCommonActivity target, View source) {
    this.target = target;

    View view;
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // ll_back is required; if it is missing, the error message names the method it serves.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    // Kept so that unbind can remove the click listener.
    llBackClickView = view;
    // The debouncing listener lets one click through and ignores further clicks until a reset it
    // posts to the main thread has run, so a double tap does not go back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WebViewCommonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaseTitle = null;
    target.webView = null;

    // The listener is cleared before the reference is dropped, so the view no longer points at the
    // activity.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
  }
}
