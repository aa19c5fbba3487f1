/*
 * Connects the views of a FamilyAddActivity layout to the activity's fields and sends clicks on
 * four of them to its onViewClicked handler, using ButterKnife's Utils lookups. The constructor
 * finds each required view under the given root, casts it to the field's type and stores it on the
 * target. For each clickable view it also keeps the View in a field of its own, so unbind can
 * detach the listener later. unbind can run only once: it nulls the target's fields and listeners,
 * and a second call throws IllegalStateException.
 */
package com.belrivan.smart.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivan.smart.R;

public class FamilyAddActivity_ViewBinding implements Unbinder {
  private FamilyAddActivity target;

  private View llBackView;

  private View tvBaseRightView;

  private View etFamilyLocationView;

  private View tvAddHomeView;

  /**
   * Uses the window's decor view as the search root, so each id may sit anywhere in the activity's
   * window.
   */
  public FamilyAddActivity_ViewBinding(FamilyAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilyAddActivity_ViewBinding(final FamilyAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string becomes
    // part of that error message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // The raw view is kept here because unbind nulls target.llBack before it clears the listener.
    llBackView = view;
    // DebouncingOnClickListener ignores clicks that come right after another debounced click, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_base_right, "field 'tvBaseRight' and method 'onViewClicked'");
    target.tvBaseRight = Utils.castView(view, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    tvBaseRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.etFamilyName = Utils.findRequiredViewAsType(source, R.id.et_family_name, "field 'etFamilyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_family_location, "field 'etFamilyLocation' and method 'onViewClicked'");
    // The location view is bound as a TextView and made clickable, so its taps reach onViewClicked
    // like the buttons.
    target.etFamilyLocation = Utils.castView(view, R.id.et_family_location, "field 'etFamilyLocation'", TextView.class);
    etFamilyLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_home, "field 'tvAddHome' and method 'onViewClicked'");
    target.tvAddHome = Utils.castView(view, R.id.tv_add_home, "field 'tvAddHome'", TextView.class);
    tvAddHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FamilyAddActivity target = this.target;
    // Clearing target first makes any later unbind call fail here rather than touch views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.etFamilyName = null;
    target.etFamilyLocation = null;
    target.recyclerView = null;
    target.tvAddHome = null;

    // Listeners are removed through the views kept by this binding, because the target's own
    // fields were nulled above.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvBaseRightView.setOnClickListener(null);
    tvBaseRightView = null;
    etFamilyLocationView.setOnClickListener(null);
    etFamilyLocationView = null;
    tvAddHomeView.setOnClickListener(null);
    tvAddHomeView = null;
  }
}
