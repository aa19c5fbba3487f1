/*
 * One bottom-bar cell: it inflates item_meituannav into itself and binds a NavBean to the curved
 * MeiTuanNavLayout, the icon and the label. setNavData must run first, because setSelected reads
 * the stored bean to choose the selected or default image and text colour, and then floats or
 * retracts the curve.
 */
package com.belrivan.smart.ui.view.bottomview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belrivan.smart.R;

public class MeiTuanNavViewItem extends FrameLayout {
    private ImageView itemMeituannavImg;
    private TextView itemMeituannavTv;
    private MeiTuanNavView.NavBean navBean;
    private MeiTuanNavLayout itemMeituannavMnl;


    public MeiTuanNavViewItem(Context context) {
        this(context, null);
    }

    public MeiTuanNavViewItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeiTuanNavViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.item_meituannav, this);
        itemMeituannavMnl = findViewById(R.id.item_meituannav_mnl);
        itemMeituannavImg = findViewById(R.id.item_meituannav_img);
        itemMeituannavTv = findViewById(R.id.item_meituannav_tv);
    }



    /**
     * Shows the default state: the resource id if set, else the URL loaded through Glide, else the
     * inflated image is left unchanged. The label is only replaced when the name is non-empty, but
     * the default text colour is always applied.
     */
    public void setNavData(MeiTuanNavView.NavBean navBean) {
        this.navBean = navBean;
        if (navBean.getDefaultImageRes() != null) {
            itemMeituannavImg.setImageResource(navBean.getDefaultImageRes());
        } else if (!TextUtils.isEmpty(navBean.getDefaultImageUrl())) {
            Glide.with(getContext()).load(navBean.getDefaultImageUrl()).into(itemMeituannavImg);
        }
        if (!TextUtils.isEmpty(navBean.getName()))
            itemMeituannavTv.setText(navBean.getName());
        itemMeituannavTv.setTextColor(navBean.getDefaultTxtColor());
    }

    /**
     * Does not call the superclass; the image follows the same resource-then-URL order as
     * setNavData. Repeated calls with the same value reapply the image and colour, while the
     * animation calls return early.
     */
    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            if (navBean.getSelectedImageRes() != null) {
                itemMeituannavImg.setImageResource(navBean.getSelectedImageRes());
            } else if (!TextUtils.isEmpty(navBean.getSelectedImageUrl())) {
                Glide.with(getContext()).load(navBean.getSelectedImageUrl()).into(itemMeituannavImg);
            }
            itemMeituannavTv.setTextColor(navBean.getSelectedTxtColor());

            itemMeituannavMnl.animFloat();
        } else {
            if (navBean.getDefaultImageRes() != null) {
                itemMeituannavImg.setImageResource(navBean.getDefaultImageRes());
            } else if (!TextUtils.isEmpty(navBean.getDefaultImageUrl())) {
                Glide.with(getContext()).load(navBean.getDefaultImageUrl()).into(itemMeituannavImg);
            }

            itemMeituannavTv.setTextColor(navBean.getDefaultTxtColor());

            itemMeituannavMnl.animRetract();
        }
    }




}
