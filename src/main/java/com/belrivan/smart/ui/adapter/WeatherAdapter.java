/*
 * Binds dashboard entries to key and value rows, showing each entry's name and its value joined
 * with its unit.
 */
package com.belrivan.smart.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrivan.smart.R;
import com.tuya.smart.home.sdk.bean.DashBoardBean;

import java.util.List;

public class WeatherAdapter extends BaseQuickAdapter<DashBoardBean,BaseViewHolder> {
    public WeatherAdapter(int layoutResId, @Nullable List<DashBoardBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, DashBoardBean item) {
        // The value and unit are joined with no separator, so a value of 23 with unit °C shows as
        // "23°C".
        helper.setText(R.id.tv_key, item.getName())
                .setText(R.id.tv_value, item.getValue() + item.getUnit());
    }
}
