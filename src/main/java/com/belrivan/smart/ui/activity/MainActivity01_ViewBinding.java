/*
 * Looks up MainActivity01's bottom navigation view and ViewPager2 and stores them on the activity;
 * no clicks are wired, so unbind only nulls the two fields.
 */
package com.belrivan.smart.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belrivan.smart.R;

/**
 * Binds MainActivity01's bottom navigation view and pager.
 */
public class MainActivity01_ViewBinding implements Unbinder {
  private MainActivity01 target;

  @UiThread
  public MainActivity01_ViewBinding(MainActivity01 target) {
    // The decor view is the root searched, so this has to follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity01_ViewBinding(final MainActivity01 target, View source) {
    this.target = target;

    // Each lookup fails immediately if the id is absent or the view has another type.
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigationView, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager2, "field 'viewPager2'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    MainActivity01 target = this.target;
    // A second call throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationView = null;
    target.viewPager2 = null;
  }
}
