/*
 * Binds each SDK home to a plain row that shows only the home's name, with no selection mark, icon
 * or other field drawn for it.
 */
package com.belrivan.smart.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrivan.smart.R;
import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.List;

public class FamilyHomeListAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {

    public FamilyHomeListAdapter(int layoutResId, @Nullable List<HomeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeBean homeBean) {

        baseViewHolder.setText(R.id.tv_name, homeBean.getName());
    }
}
