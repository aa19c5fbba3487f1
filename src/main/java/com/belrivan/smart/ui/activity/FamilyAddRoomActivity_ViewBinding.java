/*
 * Connects the views of the add-room layout to FamilyAddRoomActivity's fields and sends clicks on
 * the back and save views to its onViewClicked. Lookup, casting and debounced click listeners work
 * as in the other ViewBinding classes here. Views that are only displayed are bound without
 * listeners. unbind nulls every bound field, detaches both listeners and throws if called a second
 * time.
 */
package com.belrivan.smart.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.belrivan.smart.R;

public class FamilyAddRoomActivity_ViewBinding implements Unbinder {
  private FamilyAddRoomActivity target;

  private View llBackView;

  private View tvBaseRightView;

  public FamilyAddRoomActivity_ViewBinding(FamilyAddRoomActivity target) {
    // The decor view is the root, so every required id must exist in the inflated
    // activity_family_addroom layout.
    this(target, target.getWindow().getDecorView());
  }

  public FamilyAddRoomActivity_ViewBinding(final FamilyAddRoomActivity target, View source) {
    this.target = target;

    View view;
    // A missing ll_back stops construction with an exception whose message names the field and
    // method.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debounced listener passes the clicked view on, and onViewClicked picks the action from
    // its id.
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
    // The labels view and the name field get no listener here; the activity attaches its own label
    // listener in initEventAndData.
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
    target.etRoomName = Utils.findRequiredViewAsType(source, R.id.et_room_name, "field 'etRoomName'", EditText.class);
  }

  @Override
  public void unbind() {
    FamilyAddRoomActivity target = this.target;
    // Only the first unbind call passes this check, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.labelsView = null;
    target.etRoomName = null;

    // These two views are the only ones with listeners set in the constructor, so they are the
    // only ones cleared.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvBaseRightView.setOnClickListener(null);
    tvBaseRightView = null;
  }
}
