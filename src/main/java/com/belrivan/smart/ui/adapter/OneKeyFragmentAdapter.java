package com.belrivan.smart.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrivan.smart.R;
import com.belrivan.smart.utils.GlideEngine;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;

import java.util.List;

public class OneKeyFragmentAdapter extends BaseQuickAdapter<SceneBean,BaseViewHolder> {
    private GlideEngine glideEngine;

    public OneKeyFragmentAdapter(int layoutResId, @Nullable List<SceneBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SceneBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // The task count is written only when the scene has an action list. A null list leaves
        // tv_des as it is.
        if(item.getActions() != null){
            helper.setText(R.id.tv_des, item.getActions().size() + " 个任务");
        }

        ImageView iv_icon = helper.getView(R.id.iv_icon);
        ImageView tv_image = helper.getView(R.id.tv_image);
        LinearLayout ll_back = helper.getView(R.id.ll_back);

        // Loads the scene background as a bitmap so it can be set as tv_image's background rather
        // than its content.
        Glide.with(getContext()).asBitmap().load(item.getBackground()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                BitmapDrawable drawable = new BitmapDrawable(resource);
                tv_image.setBackground(drawable);
                // The tint is applied only once the background bitmap arrives. The "C9" prefix
                // gives an ARGB string with alpha 0xC9 (201 of 255, about 79% opaque), so "FF0000"
                // becomes "#C9FF0000". displayColor must therefore be six hex digits.
                ll_back.setBackgroundColor(Color.parseColor("#C9" + item.getDisplayColor()));
            }
        });
        glideEngine = GlideEngine.createGlideEngine();
        glideEngine.loadImage(getContext(), item.getCoverIcon(), iv_icon);
    }
}
