/*
 * Binds each member to a row showing the head picture, nickname and account, with the ll container
 * shown and iv_imag hidden on every bind. A single GlideEngine created in the constructor serves
 * all rows.
 */
package com.belrivan.smart.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrivan.smart.R;
import com.belrivan.smart.utils.GlideEngine;
import com.tuya.smart.home.sdk.bean.MemberBean;

import java.util.List;

public class FamilyOwnerAdapter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {

    private GlideEngine glideEngine;

    public FamilyOwnerAdapter(int layoutResId, @Nullable List<MemberBean> data) {
        super(layoutResId, data);
        glideEngine =GlideEngine.createGlideEngine();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MemberBean memberBean) {
        // These two views are set on each bind, so this list always shows the ll container and
        // never the iv_imag view, whatever the layout starts with.
        baseViewHolder.findView(R.id.ll).setVisibility(View.VISIBLE);
        baseViewHolder.findView(R.id.iv_imag).setVisibility(View.GONE);
        ImageView imageView= baseViewHolder.findView(R.id.iv_image);
        String headPic = memberBean.getHeadPic();
        // An empty head picture URL skips loading and clears the row's earlier picture.
        if (!TextUtils.isEmpty(headPic)) {
            glideEngine.loadImage(getContext(),headPic,imageView,true);
        } else {
            Glide.with(getContext()).clear(imageView);
        }

        baseViewHolder.setText(R.id.tv_name,memberBean.getNickName())
                .setText(R.id.tv_des,memberBean.getAccount());
    }
}
