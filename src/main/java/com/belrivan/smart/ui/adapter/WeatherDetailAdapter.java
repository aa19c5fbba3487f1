/*
 * Binds dashboard entries to detail rows with an icon, name, value with unit, and a more indicator
 * shown for one entry only.
 */
package com.belrivan.smart.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrivan.smart.R;
import com.belrivan.smart.utils.GlideEngine;
import com.tuya.smart.home.sdk.bean.DashBoardBean;

import java.util.List;

public class WeatherDetailAdapter extends BaseQuickAdapter<DashBoardBean,BaseViewHolder> {
    private GlideEngine glideEngine;

    public WeatherDetailAdapter(int layoutResId, @Nullable List<DashBoardBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, DashBoardBean item) {

        ImageView iv_imag = helper.findView(R.id.iv_imag);
        ImageView tv_more = helper.findView(R.id.tv_more);

        glideEngine = GlideEngine.createGlideEngine();
        glideEngine.loadImage(getContext(), item.getIcon(), iv_imag);
        // Only an entry whose name equals "室外温度" exactly shows tv_more. The name must not be null,
        // since equals is called on it.
        if(item.getName().equals("室外温度")){
            tv_more.setVisibility(View.VISIBLE);
        }else {
            tv_more.setVisibility(View.GONE);
        }
        // The value and unit are joined directly, as in the plainer weather rows.
        helper.setText(R.id.tv_key, item.getName())
                .setText(R.id.tv_value, item.getValue() + item.getUnit());
    }

}
