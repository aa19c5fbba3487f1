/*
 * Binds device and group rows to their name and current room name, for entries that may not belong
 * to any room. The room comes from the SDK home data manager cached in the constructor, by group
 * id for groups and by device id for devices.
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

public class RoomNotDeviceSettingAdapter extends BaseQuickAdapter<MyDeviceAndGroupBean,BaseViewHolder> {
    private ITuyaHomeDataManager dataInstance;
    public RoomNotDeviceSettingAdapter(int layoutResId, @Nullable List<MyDeviceAndGroupBean> data) {
        super(layoutResId, data);
        dataInstance = TuyaHomeSdk.getDataInstance();
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDeviceAndGroupBean item) {
        RoomBean deviceRoomBean = null;
        helper.setText(R.id.tv_name,item.getName());
        TextView tv_rooms = helper.getView(R.id.tv_rooms);
        // Fetched again if null, so binding still works when the constructor got no manager.
        if (dataInstance == null){
            dataInstance = TuyaHomeSdk.getDataInstance();
        }
        // The isGrop flag decides whether the room lookup uses the group id or the device id; the
        // display rule after it is the same in both branches.
        if(item.isGrop()) {
            deviceRoomBean = dataInstance.getGroupRoomBean(item.getGroupId());
            // A missing room hides the label, and a found room shows its name. Both cases set
            // visibility, because recycled rows may keep the previous item's state.
            if (deviceRoomBean == null){
                tv_rooms.setVisibility(View.GONE);
            }else {
                tv_rooms.setText(deviceRoomBean.getName());
                tv_rooms.setVisibility(View.VISIBLE);
            }
        }else {
            deviceRoomBean = dataInstance.getDeviceRoomBean(item.getDevId());
            if (deviceRoomBean == null){
                tv_rooms.setVisibility(View.GONE);
            }else {
                tv_rooms.setText(deviceRoomBean.getName());
                tv_rooms.setVisibility(View.VISIBLE);
            }
        }
    }
}
