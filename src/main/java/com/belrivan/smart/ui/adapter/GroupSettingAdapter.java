/*
 * Binds group-member device rows to a list of checkable items, showing each device's check state,
 * name, icon and room. The constructor caches the SDK home data manager, and convert uses it on
 * each bind to find the room that holds the item's device.
 */
package com.belrivan.smart.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrivan.smart.R;
import com.belrivan.smart.utils.GlideEngine;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.List;

public class GroupSettingAdapter extends BaseQuickAdapter<GroupDeviceBean,BaseViewHolder> {
    ITuyaHomeDataManager dataInstance;

    public GroupSettingAdapter(int layoutResId, @Nullable List<GroupDeviceBean> data) {
        super(layoutResId, data);
        // Fetched once here and reused by every convert call, so the SDK home data must be
        // available when the adapter is built.
        dataInstance = TuyaHomeSdk.getDataInstance();
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupDeviceBean item) {
        ImageView iv_imag = helper.findView(R.id.iv_imag);
        TextView tv_name = helper.findView(R.id.tv_name);
        TextView tv_rooms = helper.findView(R.id.tv_rooms);
        CheckBox checkBox = helper.findView(R.id.cb_checkbox);
        // The check state comes from the bean on each bind, so the bean is where the selection is
        // kept.
        checkBox.setChecked(item.isChecked());
        tv_name.setText(item.getDeviceBean().getName());

        GlideEngine glideEngine = GlideEngine.createGlideEngine();
        glideEngine.loadGridImage(getContext(), item.getDeviceBean().getIconUrl(), iv_imag);
        RoomBean deviceRoomBean = dataInstance.getDeviceRoomBean(item.getDeviceBean().getDevId());
        // Both branches set visibility, because recycled rows may still carry the state of an
        // earlier item; a device with no room bean hides its room label.
        if (deviceRoomBean == null) {
            tv_rooms.setVisibility(View.GONE);
        } else {
            tv_rooms.setText(deviceRoomBean.getName());
            tv_rooms.setVisibility(View.VISIBLE);
        }
    }
}
