package com.belrivan.smart.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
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
        // The task count comes from the action list. A null list counts as no tasks.
        if(item.getActions() != null){
            helper.setText(R.id.tv_des, item.getActions().size() + " 个任务");
        }else {
            helper.setText(R.id.tv_des, "0 个任务");
        }

        ImageView iv_icon = helper.getView(R.id.iv_icon);
        ImageView tv_image = helper.getView(R.id.tv_image);
        LinearLayout ll_back = helper.getView(R.id.ll_back);

        // Loads the scene background as a bitmap so it can be set as tv_image's background rather
        // than its content. The load is tied to tv_image, so a reused row drops the previous
        // scene's request, and the row shows no picture and the default tint until this one arrives.
        Glide.with(getContext()).clear(tv_image);
        tv_image.setBackground(null);
        ll_back.setBackgroundResource(R.color.baseColor1);
        Glide.with(getContext()).asBitmap().load(item.getBackground()).into(new ViewTarget<ImageView, Bitmap>(tv_image) {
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
