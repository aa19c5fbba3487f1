/*
 * Binds each user a device is shared with to a row showing the remark name, the mobile number and
 * an icon loaded through GlideEngine.
 */
package com.belrivan.smart.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrivan.smart.R;
import com.belrivan.smart.utils.GlideEngine;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;

import java.util.List;

public class DevicesSharedAdapter extends BaseQuickAdapter<SharedUserInfoBean, BaseViewHolder> {
    public DevicesSharedAdapter(int layoutResId, @Nullable List<SharedUserInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SharedUserInfoBean sharedUserInfoBean) {
        baseViewHolder.setText(R.id.tv_name,sharedUserInfoBean.getRemarkName())
                .setText(R.id.tv_des,sharedUserInfoBean.getMobile());
        ImageView imageView= baseViewHolder.findView(R.id.iv_image);
        // GlideEngine is fetched on every bind rather than kept in a field, and the icon load
        // passes its extra flag as true.
        GlideEngine easyGlideEngine=GlideEngine.createGlideEngine();
        easyGlideEngine.loadImage(getContext(),sharedUserInfoBean.getIconUrl(),imageView,true);
    }
}
