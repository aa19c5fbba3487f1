/*
 * Binds the views of FamilyIndexActivity's layout to its fields and sends clicks on four of them
 * to onViewClicked. The constructor looks up each id under the source view and casts it to the
 * field's type. A missing id or a wrong type throws, and the quoted description names the field
 * involved. unbind reverses the work: it clears the activity's fields and detaches the four click
 * listeners, and it may run only once per binding.
 */
package com.belrivan.smart.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivan.smart.R;

public class FamilyIndexActivity_ViewBinding implements Unbinder {
  private FamilyIndexActivity target;

  /**
   * The clickable views are also kept here so unbind can detach their listeners after the matching
   * activity fields have been set to null.
   */
  private View llBackView;

  private View tvBaseRightView;

  private View tvCreateFamilyView;

  private View tvJoinFamilyView;

  public FamilyIndexActivity_ViewBinding(FamilyIndexActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public FamilyIndexActivity_ViewBinding(final FamilyIndexActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description mentions both the field and
    // onViewClicked so the error names what needed the view.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on back, for example,
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in a single call, since no listener has
    // to be attached to them.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_base_right, "field 'tvBaseRight' and method 'onViewClicked'");
    target.tvBaseRight = Utils.castView(view, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    tvBaseRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_family, "field 'tvCreateFamily' and method 'onViewClicked'");
    target.tvCreateFamily = Utils.castView(view, R.id.tv_create_family, "field 'tvCreateFamily'", TextView.class);
    tvCreateFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_family, "field 'tvJoinFamily' and method 'onViewClicked'");
    target.tvJoinFamily = Utils.castView(view, R.id.tv_join_family, "field 'tvJoinFamily'", TextView.class);
    tvJoinFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FamilyIndexActivity target = this.target;
    // The target is cleared first, so a second unbind call finds null here and throws instead of
    // clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.recyclerView = null;
    target.tvCreateFamily = null;
    target.tvJoinFamily = null;

    // The saved view references are used here because the activity's fields were already nulled
    // above.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvBaseRightView.setOnClickListener(null);
    tvBaseRightView = null;
    tvCreateFamilyView.setOnClickListener(null);
    tvCreateFamilyView = null;
    tvJoinFamilyView.setOnClickListener(null);
    tvJoinFamilyView = null;
  }
}
