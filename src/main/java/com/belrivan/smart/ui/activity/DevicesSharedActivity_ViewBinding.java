/*
 * Binds the view fields of DevicesSharedActivity to views looked up by id under a root view, and
 * sends clicks on the back, text and add views to the activity's onViewClicked. The one-argument
 * constructor uses the window's decor view as that root. Each required lookup fails, naming the
 * field, when the id is missing or the view has the wrong type. unbind undoes all of this: it
 * clears the target, nulls every field and detaches the three click listeners, and it may be
 * called only once.
 */
package com.belrivan.smart.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivan.smart.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class DevicesSharedActivity_ViewBinding implements Unbinder {
  private DevicesSharedActivity target;

  /**
   * These three references are kept so that unbind can still detach the click listeners after it
   * has nulled the target's own fields.
   */
  private View llBackView;

  private View tvTextView;

  private View tvAddSharedView;

  @UiThread
  public DevicesSharedActivity_ViewBinding(DevicesSharedActivity target) {
    // The decor view is the window's top-level view, so any id in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevicesSharedActivity_ViewBinding(final DevicesSharedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener hands the clicked view to onViewClicked, which switches on its id,
    // so the three listeners share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tvText' and method 'onViewClicked'");
    target.tvText = Utils.castView(view, R.id.tv_text, "field 'tvText'", TextView.class);
    tvTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the layout id recyclerView; binding goes by the id, so a rename
    // on either side must keep the two matched.
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_shared, "field 'tvAddShared' and method 'onViewClicked'");
    target.tvAddShared = Utils.castView(view, R.id.tv_add_shared, "field 'tvAddShared'", TextView.class);
    tvAddSharedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewMsg = Utils.findRequiredViewAsType(source, R.id.textView_msg, "field 'textViewMsg'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicesSharedActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.tvText = null;
    target.swipeRecyclerView = null;
    target.tvAddShared = null;
    target.textViewMsg = null;
    target.llEmpty = null;
    target.llData = null;

    // The listeners are removed so that the views no longer call back into the activity after
    // unbinding.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvTextView.setOnClickListener(null);
    tvTextView = null;
    tvAddSharedView.setOnClickListener(null);
    tvAddSharedView = null;
  }
}
