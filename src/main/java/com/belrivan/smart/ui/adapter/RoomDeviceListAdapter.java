/*
 * Binds a mixed list of devices and groups to rows that show name, icon, a group marker and the
 * room the entry belongs to. Each bind asks the home data manager cached in the constructor for
 * the room, using the group id for groups and the device id for devices.
 */
package com.belrivan.smart.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrivan.smart.R;
import com.belrivan.smart.bean.MyDeviceAndGroupBean;
import com.belrivan.smart.utils.GlideEngine;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.bean.RoomBean;

import java.util.List;

public class RoomDeviceListAdapter extends BaseQuickAdapter<MyDeviceAndGroupBean,BaseViewHolder> {
    ITuyaHomeDataManager dataInstance;
    public RoomDeviceListAdapter(int layoutResId, @Nullable List<MyDeviceAndGroupBean> data) {
        super(layoutResId, data);
        // Cached once and shared by every bind; this adapter does not re-fetch it if it is null.
        dataInstance = TuyaHomeSdk.getDataInstance();
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDeviceAndGroupBean item) {
        ImageView iv_imag = helper.findView(R.id.iv_imag);
        TextView tv_name = helper.findView(R.id.tv_name);
        TextView tv_rooms = helper.findView(R.id.tv_rooms);
        ImageView iv_group = helper.findView(R.id.iv_group);
        tv_name.setText(item.getName());
        GlideEngine glideEngine = GlideEngine.createGlideEngine();
        glideEngine.loadGridImage(getContext(), item.getIconUrl(), iv_imag);

        RoomBean deviceRoomBean = null;
        // The isGrop flag picks both the room lookup and the marker: groups are looked up by group
        // id and show iv_group, while devices are looked up by device id and hide it.
        if(item.isGrop()) {
            deviceRoomBean = dataInstance.getGroupRoomBean(item.getGroupId());
            iv_group.setVisibility(View.VISIBLE);
        }else {
            deviceRoomBean = dataInstance.getDeviceRoomBean(item.getDevId());
            iv_group.setVisibility(View.GONE);
        }
        // With no room bean the room label is hidden; otherwise it shows the room name. Both cases
        // set visibility, so a reused row never keeps a stale label.
        if(deviceRoomBean == null){
            tv_rooms.setVisibility(View.GONE);
        }else {
            tv_rooms.setText(deviceRoomBean.getName());
            tv_rooms.setVisibility(View.VISIBLE);
        }
    }
}
