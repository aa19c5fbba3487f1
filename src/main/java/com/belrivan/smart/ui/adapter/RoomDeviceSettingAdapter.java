/*
 * Lists devices and groups that are being assigned to the room whose id is given at construction.
 * Each row shows the entry's name and, if the entry now sits in another room, a note naming that
 * room. The room is found through the SDK home data manager, by group id for groups and by device
 * id for devices.
 */
package com.belrivan.smart.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrivan.smart.R;
import com.belrivan.smart.bean.MyDeviceAndGroupBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.bean.RoomBean;

import java.util.List;

public class RoomDeviceSettingAdapter extends BaseQuickAdapter<MyDeviceAndGroupBean,BaseViewHolder> {
    ITuyaHomeDataManager dataInstance;
    /**
     * Id of the target room; each bind compares the entry's current room id against it.
     */
    long mRoomId;

    public RoomDeviceSettingAdapter(int layoutResId, @Nullable List<MyDeviceAndGroupBean> data,long roomId) {
        super(layoutResId, data);
        this.mRoomId = roomId;
        dataInstance = TuyaHomeSdk.getDataInstance();
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDeviceAndGroupBean item) {
        RoomBean deviceRoomBean = null;
        helper.setText(R.id.tv_name,item.getName());
        TextView tv_rooms = helper.getView(R.id.tv_rooms);
        // Fetched again if null, so a bind still works when the constructor got no manager.
        if (dataInstance == null){
            dataInstance = TuyaHomeSdk.getDataInstance();
        }
        if(item.isGrop()) {
            deviceRoomBean = dataInstance.getGroupRoomBean(item.getGroupId());
            // The note shows only when the entry has a room and that room differs. With mRoomId 5
            // and an entry in room 7 named Kitchen, the text is "将从Kitchen位置移除". An entry already
            // in room 5, or in no room, hides the note.
            if(deviceRoomBean != null && deviceRoomBean.getRoomId() != mRoomId){
                tv_rooms.setText("将从" +deviceRoomBean.getName()+"位置移除");
                tv_rooms.setVisibility(View.VISIBLE);
            }else{
                tv_rooms.setVisibility(View.GONE);
            }
        }else {
            deviceRoomBean = dataInstance.getDeviceRoomBean(item.getDevId());
            if(deviceRoomBean != null && deviceRoomBean.getRoomId() != mRoomId){
                tv_rooms.setText("将从" +deviceRoomBean.getName()+"位置移除");
                tv_rooms.setVisibility(View.VISIBLE);
            }else{
                tv_rooms.setVisibility(View.GONE);
            }
        }

    }
}
