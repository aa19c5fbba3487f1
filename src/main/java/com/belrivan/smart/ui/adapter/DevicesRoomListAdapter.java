/*
 * Lists rooms with a checkbox that is checked only for the room whose id equals the stored
 * selection.
 */
package com.belrivan.smart.ui.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrivan.smart.R;
import com.tuya.smart.home.sdk.bean.RoomBean;

import java.util.List;

public class DevicesRoomListAdapter extends BaseQuickAdapter<RoomBean, BaseViewHolder> {
    /**
     * Starts at 0, so before setSelectRoomId is called only a room with id 0 would show as
     * checked.
     */
    long selectRoomId;

    public DevicesRoomListAdapter(int layoutResId, @Nullable List<RoomBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RoomBean roomBean) {
        baseViewHolder.setText(R.id.tv_name,roomBean.getName());
        CheckBox checkBox = baseViewHolder.getView(R.id.checkbox);
        if(selectRoomId==roomBean.getRoomId()){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }
    }
    /**
     * Rows already drawn refresh only when they are bound again.
     */
    public void setSelectRoomId(long selectRoomId){
        this.selectRoomId=selectRoomId;
    }
}
