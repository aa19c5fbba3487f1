/*
 * Stores MainActivity's ViewPager2 and its MeiTuanNavView bottom bar on the activity and clears
 * both in unbind; it sets no listeners, so any link between bar and pager is left to the activity.
 */
package com.belrivan.smart.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivan.smart.ui.view.bottomview.MeiTuanNavView;
import com.belrivan.smart.R;

/**
 * Binds MainActivity's pager and bottom navigation view.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager2, "field 'viewPager2'", ViewPager2.class);
    // Requires the view at R.id.mtv to be a MeiTuanNavView; any other type fails the cast check.
    target.mtv = Utils.findRequiredViewAsType(source, R.id.mtv, "field 'mtv'", MeiTuanNavView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind throws.
    this.target = null;

    target.viewPager2 = null;
    target.mtv = null;
  }
}
