/*
 * Lists homes and marks, with a check icon, the one whose id matches the selected home id from
 * CacheUtil.
 */
package com.belrivan.smart.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrivan.smart.R;
import com.belrivan.smart.utils.CacheUtil;
import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.List;

public class FamilySelectAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {
    public FamilySelectAdapter(int layoutResId, @Nullable List<HomeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeBean homeBean) {
        // The selected id is read on every bind, so rebinding picks up a selection changed
        // elsewhere.
        long selectHomeId = CacheUtil.getSelectHomeId();
        ImageView ivSelect = baseViewHolder.findView(R.id.iv_select);
        if (selectHomeId == homeBean.getHomeId()) {
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space, so names line up whether or not a row is marked.
            ivSelect.setVisibility(View.INVISIBLE);
        }
        baseViewHolder.setText(R.id.tv_home_name, homeBean.getName());
    }
}
