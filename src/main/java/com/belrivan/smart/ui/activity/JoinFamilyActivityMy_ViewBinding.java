/*
 * Finds JoinFamilyActivityMy's title, right-hand title button and code field, and attaches
 * debounced listeners to that button and the back area, both calling onViewClicked. unbind
 * reverses this once; a second call throws.
 */
package com.belrivan.smart.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivan.smart.R;

/**
 * Binds JoinFamilyActivityMy's views and routes its two clicks to onViewClicked.
 */
public class JoinFamilyActivityMy_ViewBinding implements Unbinder {
  private JoinFamilyActivityMy target;

  /**
   * Same View object as target.tvBaseRight, held so its listener can still be removed after the
   * field is nulled.
   */
  private View tvBaseRightClickView;

  private View llBackClickView;

  @UiThread
  public JoinFamilyActivityMy_ViewBinding(JoinFamilyActivityMy target) {
    // Resolves views under the window's decor view, which holds the content only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinFamilyActivityMy_ViewBinding(final JoinFamilyActivityMy target, View source) {
    this.target = target;

    View view;
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    // Found once and cast, so the field and the listener share one view instance.
    view = Utils.findRequiredView(source, R.id.tv_base_right, "field 'tvBaseRight' and method 'onViewClicked'");
    target.tvBaseRight = Utils.castView(view, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    tvBaseRightClickView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JoinFamilyActivityMy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaseTitle = null;
    target.tvBaseRight = null;
    target.etCode = null;

    tvBaseRightClickView.setOnClickListener(null);
    tvBaseRightClickView = null;
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
  }
}
