/*
 * Binds each automation scene to a card row. The switch mirrors whether the scene is enabled, the
 * scene's background picture is drawn behind the row with a colour tint, and the name and action
 * count are shown. The row also has icon slots: up to three for conditions and up to two for
 * actions. Condition icons come from each condition's own URL. Action icons come from the SDK's
 * local device data, looked up by each action's entity id. convert runs for every bound row,
 * reused ones included, so each slot's visibility and image are set on every call.
 */
package com.belrivan.smart.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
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
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public class AutoFragmentAdapter extends BaseQuickAdapter<SceneBean, BaseViewHolder> {
    private GlideEngine glideEngine;
    private ITuyaHomeDataManager dataInstance;

    public AutoFragmentAdapter(int layoutResId, @Nullable List<SceneBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SceneBean sceneBean) {
        ImageView iv_one = holder.getView(R.id.iv_one);
        ImageView iv_two = holder.getView(R.id.iv_two);
        ImageView iv_three = holder.getView(R.id.iv_three);
        ImageView iv_four = holder.getView(R.id.iv_four);
        ImageView iv_five = holder.getView(R.id.iv_five);
        ImageView tv_image = holder.getView(R.id.tv_image);
        CardView cardView = holder.getView(R.id.cardview_shou);
        SwitchButton sb_default = holder.getView(R.id.sb_default);
        // Both branches set the switch, since a reused row still holds the previous scene's state.
        if (sceneBean.isEnabled()) {
            sb_default.setChecked(true);
        } else {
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
                    // This runs only after the picture loads, so a failed load leaves the overlay
                    // at baseColor1. The two hex digits in front of the display colour form an
                    // #AARRGGBB value. For 3366FF, enabled gives #C93366FF (alpha 201 of 255) and
                    // disabled gives #F23366FF (alpha 242).
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                        tv_image.setBackground(bitmapDrawable);

                        //透明度
                        if (sceneBean.isEnabled()) {
                            ll_back.setBackgroundColor(Color.parseColor("#C9" + sceneBean.getDisplayColor()));
                        } else {
                            ll_back.setBackgroundColor(Color.parseColor("#F2" + sceneBean.getDisplayColor()));
                        }

                    }
                });

        // A GlideEngine is fetched on each bind and used for every icon load below.
        glideEngine = GlideEngine.createGlideEngine();


        // The card shows the display colour fully opaque. parseColor throws
        // IllegalArgumentException for a value it cannot read as hex, which ends the bind.
        cardView.setCardBackgroundColor(Color.parseColor("#" + sceneBean.getDisplayColor()));

        List<SceneTask> actions = sceneBean.getActions();
        holder.setText(R.id.tv_name, sceneBean.getName());

        // The SDK's home data manager is fetched here, before the action lookups that need it.
        dataInstance = TuyaHomeSdk.getDataInstance();

        // Both action slots start hidden, so a scene with no actions shows none.
        iv_four.setVisibility(View.GONE);
        iv_five.setVisibility(View.GONE);
        // A non-null but empty list falls through both size checks, so the count reads 0 and both
        // action slots stay hidden.
        if (actions != null) {

            holder.setText(R.id.tv_des, sceneBean.getActions().size() + " 个任务");

            // The icon comes from the local device cache keyed by the action's entity id. If the
            // device is absent, the resulting exception is printed and the slot stays visible but
            // empty.
            if (actions.size() ==1){

                try {
                    DeviceBean deviceBean = dataInstance.getDeviceBean(actions.get(0).getEntityId());
                    String iconUrl = deviceBean.getIconUrl();
                    glideEngine.loadImage(getContext(),iconUrl,iv_four);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Clearing the slot cancels any earlier request on the reused view, so the
                    // slot does not go on showing another scene's icon.
                    Glide.with(getContext()).clear(iv_four);
                }
                iv_four.setVisibility(View.VISIBLE);
                iv_five.setVisibility(View.GONE);

            }else if (actions.size() >=2) {

                // Only the first two actions get icons. A scene with five actions still shows two
                // icons, while the count text shows 5.
                try {
                    DeviceBean deviceBean = dataInstance.getDeviceBean(actions.get(0).getEntityId());
                    String iconUrl = deviceBean.getIconUrl();
                    glideEngine.loadImage(getContext(),iconUrl,iv_four);
                } catch (Exception e) {
                    e.printStackTrace();
                    Glide.with(getContext()).clear(iv_four);
                }

                try {
                    // Each action has its own try block, so a missing first device does not stop
                    // the second icon from loading.
                    DeviceBean deviceBean = dataInstance.getDeviceBean(actions.get(1).getEntityId());
                    String iconUrl = deviceBean.getIconUrl();
                    glideEngine.loadImage(getContext(),iconUrl,iv_five);
                } catch (Exception e) {
                    e.printStackTrace();
                    Glide.with(getContext()).clear(iv_five);
                }

                iv_four.setVisibility(View.VISIBLE);
                iv_five.setVisibility(View.VISIBLE);

            }
        } else {
            holder.setText(R.id.tv_des, "0 个任务");
        }


        // Conditions fill slots in order. None (or no list) hides all three, one shows iv_one, two
        // add iv_two, and three or more show all three, with extras not pictured.
        List<SceneCondition> conditions = sceneBean.getConditions();

        // These icons load from each condition's own URL, with no device lookup and no try block.
        if (conditions == null || conditions.isEmpty()) {
            iv_one.setVisibility(View.GONE);
            iv_two.setVisibility(View.GONE);
            iv_three.setVisibility(View.GONE);
        } else if (conditions.size() == 1) {
            glideEngine.loadImage(getContext(),conditions.get(0).getIconUrl(),iv_one);
            iv_one.setVisibility(View.VISIBLE);
            iv_two.setVisibility(View.GONE);
            iv_three.setVisibility(View.GONE);

        } else if (conditions.size() == 2) {
        glideEngine.loadImage(getContext(),conditions.get(0).getIconUrl(),iv_one);
            glideEngine.loadImage(getContext(),conditions.get(1).getIconUrl(),iv_two);
            iv_one.setVisibility(View.VISIBLE);
            iv_two.setVisibility(View.VISIBLE);
            iv_three.setVisibility(View.GONE);
        } else if (conditions.size() >= 3) {
            glideEngine.loadImage(getContext(),conditions.get(0).getIconUrl(),iv_one);
            glideEngine.loadImage(getContext(),conditions.get(1).getIconUrl(),iv_two);
            glideEngine.loadImage(getContext(),conditions.get(2).getIconUrl(),iv_three);
            iv_one.setVisibility(View.VISIBLE);
            iv_two.setVisibility(View.VISIBLE);
            iv_three.setVisibility(View.VISIBLE);
        }
    }

}
