/*
 * Binds each room to a row with its name and device count, and switches every row between a normal
 * mode and an edit mode. In edit mode the delete and menu containers are shown and the count is
 * hidden. setIsEdit stores the mode that convert reads.
 */
package com.belrivan.smart.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrivan.smart.R;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public class FamilyRoomListAdapter extends BaseQuickAdapter<RoomBean, BaseViewHolder> {

    private boolean isEdit = false;

    public FamilyRoomListAdapter(int layoutResId, @Nullable List<RoomBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RoomBean roomBean) {

        TextView tv_room_des = baseViewHolder.getView(R.id.tv_room_des);
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);

        LinearLayout ll_delet = baseViewHolder.getView(R.id.ll_delet);
        LinearLayout ll_caidan = baseViewHolder.getView(R.id.ll_caidan);

        if (isEdit) {
            ll_delet.setVisibility(View.VISIBLE);
            ll_caidan.setVisibility(View.VISIBLE);
            tv_room_des.setVisibility(View.GONE);
        } else {
            ll_delet.setVisibility(View.GONE);
            ll_caidan.setVisibility(View.GONE);
            tv_room_des.setVisibility(View.VISIBLE);
        }

        tv_name.setText(roomBean.getName());
        List<DeviceBean> deviceList = roomBean.getDeviceList();
        // A null or empty device list gives empty text. A list of three gives the count 3 followed
        // by the unit label.
        if (deviceList != null && deviceList.size() > 0) {
            tv_room_des.setText(deviceList.size() + "个设备");
        } else {
            tv_room_des.setText("");
        }
    }

    /**
     * Only stores the flag, so visible rows change mode only after they are bound again.
     */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }
}
