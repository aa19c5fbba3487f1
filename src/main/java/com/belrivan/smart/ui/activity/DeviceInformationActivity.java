/*
 * Shows one device's id, product id, room and online state, looked up through TuyaHomeSdk's data
 * instance by the id in the intent extra "devicesId". initEventAndData fills the rows once during
 * setup, and onViewClicked handles closing the screen and copying that id.
 */
package com.belrivan.smart.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseActivity;
import com.belrivan.smart.contract.EmptyContract;
import com.belrivan.smart.presenter.activity.EmptyPresenter;
import com.belrivan.smart.utils.ClipBoardUtil;
import com.belrivan.smart.utils.ToastUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * 设备信息：虚拟ID（点击复制）、产品ID、所在房间、在线状态
 */
public class DeviceInformationActivity extends BaseActivity<EmptyPresenter> implements EmptyContract.View {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_dev_id)
    TextView tvDevId;
    @BindView(R.id.tv_product_id)
    TextView tvProductId;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_online)
    TextView tvOnline;

    /**
     * Set from the intent during setup and reused by the copy click.
     */
    private String devicesId;

    @Override
    public int getLayout() {
        return R.layout.activity_device_information;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("设备信息");
        devicesId = getIntent().getStringExtra("devicesId");
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devicesId);
        // An unknown id shows "设备不存在" and closes the screen before any row is filled.
        if (deviceBean == null) {
            ToastUtil.showToast("设备不存在");
            finish();
            return;
        }
        RoomBean roomBean = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(devicesId);
        tvDevId.setText(deviceBean.getDevId());
        tvProductId.setText(deviceBean.getProductId());
        // A device without a room shows "未分配房间".
        tvRoom.setText(roomBean != null ? roomBean.getName() : "未分配房间");
        // Boolean.TRUE.equals treats a null online value like false, so both show "离线".
        tvOnline.setText(Boolean.TRUE.equals(deviceBean.getIsOnline()) ? "在线" : "离线");
    }

    @OnClick({R.id.ll_back, R.id.ll_dev_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_dev_id:
                // Copies the id as received in the intent, the same value used for the lookups
                // above.
                ClipBoardUtil.toCopy(devicesId);
                ToastUtil.showToast("已复制");
                break;
        }
    }
}
