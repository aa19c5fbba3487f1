/*
 * Binds scene rows to tiles, each filled with the scene's display color as background, its cover
 * icon and its name.
 */
package com.belrivan.smart.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrivan.smart.R;
import com.belrivan.smart.utils.GlideEngine;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;

import java.util.List;

public class HomeAutoAdapter extends BaseQuickAdapter<SceneBean,BaseViewHolder> {
    private GlideEngine glideEngine;

    public HomeAutoAdapter(int layoutResId, @Nullable List<SceneBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SceneBean item) {
        LinearLayout ll_back = helper.getView(R.id.ll_back);
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        // The display color is stored without the leading hash, so "FF8800" becomes "#FF8800"; a
        // value that Color.parseColor cannot read makes it throw IllegalArgumentException during
        // binding.
        ll_back.setBackgroundColor(Color.parseColor("#"+item.getDisplayColor()));
        glideEngine = GlideEngine.createGlideEngine();
        glideEngine.loadImage(getContext(), item.getCoverIcon(), iv_icon);
        helper.setText(R.id.tv_name, item.getName());
    }
}
