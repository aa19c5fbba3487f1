/*
 * Binds each scene in a list to a card row. The switch mirrors whether the scene is enabled, and
 * the scene's background picture is fetched with Glide and drawn behind the row. The scene's
 * display colour fills the card and, once the picture arrives, tints an overlay. The row also
 * shows the scene name and how many actions the scene holds. BaseQuickAdapter calls convert for
 * every row it binds, reused rows included, so every view state is set again on each call.
 */
package com.belrivan.smart.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrivan.smart.R;
import com.belrivan.smart.utils.GlideEngine;
import com.kyleduo.switchbutton.SwitchButton;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;

import java.util.List;

public class AutoDevicesAdapter  extends BaseQuickAdapter<SceneBean, BaseViewHolder> {
    private GlideEngine glideEngine;
    private ITuyaHomeDataManager dataInstance;

    public AutoDevicesAdapter(int layoutResId, @Nullable List<SceneBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SceneBean sceneBean) {
        ImageView tv_image = holder.getView(R.id.tv_image);
        CardView cardView = holder.getView(R.id.cardview_shou);
        SwitchButton sb_default = holder.getView(R.id.sb_default);
        // Both branches set the switch because rows are reused, and a switch left checked by an
        // earlier scene would otherwise stay checked.
        if (sceneBean.isEnabled()){
            sb_default.setChecked(true);
        }else {
            sb_default.setChecked(false);
        }
        LinearLayout ll_back = holder.getView(R.id.ll_back);

        // The load is tied to tv_image, so a reused row drops the previous scene's request, and the
        // row shows no picture and the default tint until this scene's picture arrives.
        Glide.with(getContext()).clear(tv_image);
        tv_image.setBackground(null);
        ll_back.setBackgroundResource(R.color.baseColor1);
        Glide.with(getContext()) //得场景背景颜色
                .asBitmap()
                .load(sceneBean.getBackground())
                .into(new ViewTarget<ImageView, Bitmap>(tv_image) {
                    // This runs only when the picture loads, so on failure the overlay keeps
                    // baseColor1. The hex prefix makes an #AARRGGBB string. With a display colour
                    // of 3366FF, the overlay becomes #C93366FF (alpha 201 of 255) when the scene
                    // is enabled, or #F23366FF (alpha 242) when it is disabled.
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                        tv_image.setBackground(bitmapDrawable);

                        //透明度
                        if (sceneBean.isEnabled()){
                            ll_back.setBackgroundColor(Color.parseColor("#C9"+sceneBean.getDisplayColor()));
                        }else {
                            ll_back.setBackgroundColor(Color.parseColor("#F2"+sceneBean.getDisplayColor()));
                        }

                    }
                });

        glideEngine = GlideEngine.createGlideEngine();


            // The card takes the display colour at full opacity. Color.parseColor throws
            // IllegalArgumentException if the value is not a hex colour it accepts, which ends the
            // bind.
            cardView.setCardBackgroundColor(Color.parseColor("#" + sceneBean.getDisplayColor()));

            List<SceneTask> actions = sceneBean.getActions();
            holder.setText(R.id.tv_name,sceneBean.getName());

            dataInstance = TuyaHomeSdk.getDataInstance();

            // With no action list the count reads zero; otherwise it is the list size followed by
            // the same fixed label.
            if (actions!=null){

                holder.setText(R.id.tv_des,sceneBean.getActions().size()+" 个任务");

            }else {
                holder.setText(R.id.tv_des,"0 个任务");
            }

        }



}
