/*
 * Binds each home member to a row with a head picture, nickname, account and role label. When the
 * member has a URL, the head picture loads through Glide as a bitmap into a CircleBitmapTarget
 * wrapping the row's image view. The role label is chosen from the numeric role.
 */
package com.belrivan.smart.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrivan.smart.R;
import com.belrivan.smart.ui.view.ShapedImageView;
import com.hzbf.msrlib.view.CircleBitmapTarget;
import com.tuya.smart.home.sdk.bean.MemberBean;

import java.util.List;

public class FamilyMemberAdapter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {
    /**
     * Held in a field, but replaced with a new instance on every bind that has a URL.
     */
    private RequestOptions options;

    public FamilyMemberAdapter(int layoutResId, @Nullable List<MemberBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MemberBean memberBean) {
        ShapedImageView headIv = baseViewHolder.findView(R.id.head_iv);
        String headPic = memberBean.getHeadPic();
        // No request is made for an empty URL; the row's earlier request is cleared and bg_headimg
        // shown. When one is made, bg_headimg serves as both the placeholder and the error image.
        if (!TextUtils.isEmpty(headPic)) {
            // Disk caching of all data, center crop and a circle-crop transform are all set on the
            // options before they are applied to the bitmap request.
            options = new RequestOptions();
            options.error(R.drawable.bg_headimg)
                    .placeholder(R.drawable.bg_headimg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop();
            options.apply(RequestOptions.bitmapTransform(new CircleCrop()));
            Glide.with(getContext()).asBitmap().apply(options).load(headPic).into(new CircleBitmapTarget(headIv));
        } else {
            Glide.with(getContext()).clear(headIv);
            headIv.setImageResource(R.drawable.bg_headimg);
        }
        TextView roleView = baseViewHolder.findView(R.id.tv_member_des);

        baseViewHolder.setText(R.id.tv_member_name, memberBean.getNickName())
                .setText(R.id.tv_member_username, memberBean.getAccount());
        // Role 2 maps to the home owner label, 1 to administrator and 0 to ordinary member. Any
        // other value, such as -1, gets an invalid-role label.
        if (memberBean.getRole() == 2) {
            roleView.setText("家庭所有者");
        } else if (memberBean.getRole() == 1) {
            roleView.setText("管理员");
        } else if (memberBean.getRole() == 0) {
            roleView.setText("普通成员");
        } else {
            roleView.setText("无效角色");
        }
    }
}
