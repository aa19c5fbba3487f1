/*
 * Looks up the title view and the back and delete controls from an activity's view tree, forwards
 * their debounced clicks to onBackClicked and onDeleteClicked, and later detaches all of it in
 * unbind, which may run once.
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
 * Binds DeleteCountActivity's title and its back and delete clicks.
 */
public class DeleteCountActivity_ViewBinding implements Unbinder {
  private DeleteCountActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View llBackClickView;

  private View btDeleteClickView;

  @UiThread
  public DeleteCountActivity_ViewBinding(DeleteCountActivity target) {
    // Searches under the window's decor view, so the content layout must be set first or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteCountActivity_ViewBinding(final DeleteCountActivity target, View source) {
    this.target = target;

    View view;
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onBackClicked'");
    llBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_delete, "method 'onDeleteClicked'");
    btDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DeleteCountActivity target = this.target;
    // target is nulled first, so a second unbind throws rather than touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaseTitle = null;

    // Removing listeners releases the anonymous classes that capture the activity.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    btDeleteClickView.setOnClickListener(null);
    btDeleteClickView = null;
  }
}
