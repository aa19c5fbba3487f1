/*
 * Looks up the activity's views by id in a given root, writes them into its fields and hooks the
 * back row's click; unbind undoes all of this, and only once.
 */
package com.belrivan.smart.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivan.smart.R;

/**
 * Binds CountryListActivity's title and country list, and its back click.
 */
public class CountryListActivity_ViewBinding implements Unbinder {
  private CountryListActivity target;

  private View llBackClickView;

  @UiThread
  public CountryListActivity_ViewBinding(CountryListActivity target) {
    // The one-argument form binds against the activity's decor view; BaseActivity.bind uses the
    // two-argument form.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountryListActivity_ViewBinding(final CountryListActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or the view has another
    // type.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.lvCountry = Utils.findRequiredViewAsType(source, R.id.lv_country, "field 'lvCountry'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackClickView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CountryListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaseTitle = null;
    target.lvCountry = null;

    // The listener is removed so the view stops holding the activity.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
  }
}
