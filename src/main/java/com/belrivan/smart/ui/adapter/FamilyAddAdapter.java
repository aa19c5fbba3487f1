/*
 * Binds the app's own home items to rows with a name and a checkbox whose state mirrors each
 * item's select flag.
 */
package com.belrivan.smart.ui.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrivan.smart.R;
import com.belrivan.smart.bean.HomeBean;

import java.util.List;

public class FamilyAddAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {
    public FamilyAddAdapter(int layoutResId, @Nullable List<HomeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeBean homeBean) {
        CheckBox checkBox = baseViewHolder.findView(R.id.checkbox);
        // The box is set from the item on every bind, so a reused row never keeps an earlier
        // item's check.
        if (homeBean.isSelect()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        baseViewHolder.setText(R.id.tv_name, homeBean.getName());
    }
}
