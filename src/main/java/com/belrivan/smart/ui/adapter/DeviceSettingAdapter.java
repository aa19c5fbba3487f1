/*
 * Lists devices and groups as checkable rows, each showing a name, an icon and, when the SDK knows
 * it, a room. Rows whose device id or group id matches the stored selection are checked.
 * setSelectDevId stores the id that convert compares on each bind.
 */
package com.belrivan.smart.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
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

public class DeviceSettingAdapter extends BaseQuickAdapter<MyDeviceAndGroupBean, BaseViewHolder> {

    /**
     * Fetched once when the adapter is built and used for every room lookup.
     */
    ITuyaHomeDataManager dataInstance = TuyaHomeSdk.getDataInstance();
    private String selectDevId;

    public DeviceSettingAdapter(int layoutResId, @Nullable List<MyDeviceAndGroupBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyDeviceAndGroupBean myDeviceAndGroupBean) {
        ImageView iv_imag = baseViewHolder.findView(R.id.iv_imag);
        TextView tv_name = baseViewHolder.findView(R.id.tv_name);
        TextView tv_rooms = baseViewHolder.findView(R.id.tv_rooms);
        CheckBox cb_checkbox = baseViewHolder.findView(R.id.cb_checkbox);
        // An empty or null selection unchecks every row. Otherwise the group id is appended to an
        // empty string so its text form can be compared. A selection of "1024" checks a device row
        // with that id, and also a group row whose id prints as 1024.
        if (!TextUtils.isEmpty(selectDevId)) {
            if (selectDevId.equals(myDeviceAndGroupBean.getDevId()) || selectDevId.equals(myDeviceAndGroupBean.getGroupId() + "")) {
                cb_checkbox.setChecked(true);
            } else {
                cb_checkbox.setChecked(false);
            }
        } else {
            cb_checkbox.setChecked(false);
        }
        tv_name.setText(myDeviceAndGroupBean.getName());
        GlideEngine easyGlideEngine = GlideEngine.createGlideEngine();
        easyGlideEngine.loadGridImage(getContext(), myDeviceAndGroupBean.getIconUrl(), iv_imag);

        // The room is looked up by device id only. A null result hides the label, so a reused row
        // does not keep another device's room.
        RoomBean deviceRoomBean = dataInstance.getDeviceRoomBean(myDeviceAndGroupBean.getDevId());
        if (deviceRoomBean == null) {
            tv_rooms.setVisibility(View.GONE);
        } else {
            tv_rooms.setText(deviceRoomBean.getName());
            tv_rooms.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the id only; rows already drawn keep their check state until they are bound again.
     */
    public void setSelectDevId(String selectDevId) {
        this.selectDevId = selectDevId;
    }
}
