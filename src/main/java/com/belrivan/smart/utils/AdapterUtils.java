/*
 * Replaces a BaseQuickAdapter's list contents with an inflated empty-state view. showEmptyView
 * forwards to setAdapterView, which builds the view, optionally sets its message, then clears the
 * adapter's data and refreshes it so that view is what the list displays.
 */
package com.belrivan.smart.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrivan.smart.R;

public class AdapterUtils {

    /**
     * 显示没有数据的空图
     */
    public static void showEmptyView(BaseQuickAdapter baseQuickAdapter, Activity mActivity, RecyclerView mRecyclerView, String msg) {
        setAdapterView(mActivity, baseQuickAdapter, msg, R.mipmap.ic_launcher, mRecyclerView);
    }

    public static void setAdapterView(Activity mActivity, BaseQuickAdapter mQuickAdapter, String msg, int img, RecyclerView mRecyclerView) {
        // Passing the RecyclerView as parent with attachToRoot false gives the view the list's
        // layout params without adding it; the adapter takes it instead.
        View emptyView = mActivity.getLayoutInflater().inflate(R.layout.adapter_emptyview_order, mRecyclerView, false);
        TextView textView_msg = emptyView.findViewById(R.id.textView_msg);
        // A null or empty message leaves the layout's own default text in place.
        if (!TextUtils.isEmpty(msg)) {
            textView_msg.setText(msg);
        }
        // Emptying the backing list before notifying leaves zero items, which is what makes the
        // adapter render the empty view.
        mQuickAdapter.getData().clear();
        mQuickAdapter.setEmptyView(emptyView);
        mQuickAdapter.notifyDataSetChanged();
    }

}
