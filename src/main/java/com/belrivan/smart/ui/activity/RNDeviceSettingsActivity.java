/*
 * Shows the settings screen for one device. It reads the device id, product id and group id from
 * the launching Intent, creates a Tuya device handle, and fills the icon, name and room from the
 * home data cache. onViewClicked routes taps on menu rows to other screens by view id, passing the
 * device id along. The remove row opens a two-item sheet, then a confirmation, then either
 * removeDevice or resetFactory. The activity is registered with EventBus from initEventAndData
 * until onDestroy, so RefreshRNDevcesUI events redraw the header while it lives.
 */
package com.belrivan.smart.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivan.smart.EvetBus.Event;
import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseActivity;
import com.belrivan.smart.contract.EmptyContract;
import com.belrivan.smart.presenter.activity.EmptyPresenter;
import com.belrivan.smart.utils.GlideEngine;
import com.belrivan.smart.utils.ToastUtil;
import com.hzbf.msrlib.view.DialogSheet;
import com.tuya.smart.android.user.api.IQurryDomainCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.panel.base.activity.NetworkCheckActivity;
import com.tuya.smart.panel.base.utils.PanelLogRecorder;
import com.tuya.smart.panel.base.utils.PanelUtils;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RNDeviceSettingsActivity extends BaseActivity<EmptyPresenter> implements EmptyContract.View {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_right_iv)
    ImageView tvBaseRightIv;
    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.tops)
    RelativeLayout tops;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.ll_my_data)
    LinearLayout llMyData;
    @BindView(R.id.ll_device_detail)
    LinearLayout llDeviceDetail;
    @BindView(R.id.ll_auto)
    LinearLayout llAuto;
    @BindView(R.id.ll_gongxiang)
    LinearLayout llGongxiang;
    @BindView(R.id.ll_create_group)
    LinearLayout llCreateGroup;
    @BindView(R.id.ll_fankui)
    LinearLayout llFankui;
    @BindView(R.id.ll_create_home)
    LinearLayout llCreateHome;
    @BindView(R.id.ll_check_net)
    LinearLayout llCheckNet;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_shengji)
    LinearLayout llShengji;
    @BindView(R.id.tv_remove_dev)
    TextView tvRemoveDev;

    /**
     * Device id from the "selectDevId" extra; every navigation extra and SDK call in this screen
     * is keyed on it.
     */
    private String devicesId;
    /**
     * Starts as the "productId" extra, but refreshUI overwrites it with the cached device bean's
     * product id, so the group screen receives the cached value.
     */
    private String productId;
    /**
     * Tuya device handle used only by the two unbind paths in showWraingDialog.
     */
    private ITuyaDevice mDevice;
    private GlideEngine glideEngine;
    /**
     * Holds -1 when the launching Intent has no "groupId" extra, and is forwarded unchanged to the
     * group screen.
     */
    private long groupId;
    private String meshId;
    /**
     * Re-fetched from TuyaHomeSdk on every refreshUI call rather than once.
     */
    private ITuyaHomeDataManager dataInstance;

    @Override
    public int getLayout() {
        return R.layout.activity_rn_device_setting;
    }


    /**
     * Registration happens before the empty-id check, so a screen that finishes early stays
     * registered until onDestroy unregisters it.
     */
    @Override
    public void initEventAndData() {
        EventBus.getDefault().register(this);
        devicesId = getIntent().getStringExtra("selectDevId");
        productId = getIntent().getStringExtra("productId");
        groupId = getIntent().getLongExtra("groupId",-1);

        mDevice = TuyaHomeSdk.newDeviceInstance(devicesId);
        // An empty or missing id ends the screen here, so refreshUI never runs with an empty id.
        if (TextUtils.isEmpty(devicesId)) {
            ToastUtil.showToast("获取设备失败");
            finish();
            return;
        }
       refreshUI();

    }

    /**
     * Reads the device and its room from the SDK's cached home data, not from the network, so each
     * call reflects whatever the cache holds at that moment. Example: a device that belongs to no
     * room has a null room bean, and the room line is hidden with GONE so it takes no layout
     * space.
     */
    private void refreshUI() {
        dataInstance = TuyaHomeSdk.getDataInstance();
        DeviceBean deviceBean = dataInstance.getDeviceBean(devicesId);
        productId = deviceBean.getProductId();
        RoomBean deviceRoomBean = dataInstance.getDeviceRoomBean(devicesId);
        glideEngine = GlideEngine.createGlideEngine();
        glideEngine.loadImage(this, deviceBean.getIconUrl(), ivIcon);
        tvName.setText(deviceBean.getName());
        if (deviceRoomBean!=null) {
            tvRoom.setText("房间："+deviceRoomBean.getName());
            tvRoom.setVisibility(View.VISIBLE);
        } else {
            tvRoom.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the Dagger activity component, which sets mPresenter through
     * RNDeviceSettingsActivity_MembersInjector.
     */
    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }


    /**
     * Each case starts a screen with the device id as the "devicesId" extra; the automation and
     * feedback paths also pass the trimmed name currently shown in tvName.
     */
    @OnClick({R.id.ll_back, R.id.ll_my_data, R.id.ll_device_detail, R.id.ll_auto, R.id.ll_gongxiang, R.id.ll_create_group, R.id.ll_fankui, R.id.ll_create_home, R.id.ll_check_net, R.id.ll_shengji, R.id.tv_remove_dev})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_my_data://我的数据
                Intent intent = new Intent(this, RNDeviceDataActivity.class);
                intent.putExtra("devicesId", devicesId);
                startActivity(intent);
                break;
            case R.id.ll_device_detail://设备详情
                intent = new Intent(this, DeviceInformationActivity.class);
                intent.putExtra("devicesId", devicesId);
                startActivity(intent);
                break;
            case R.id.ll_auto:
                //自动化
                intent = new Intent(this, DevicesAuToActivity.class);
                intent.putExtra("devicesId", devicesId);
                intent.putExtra("tvName", tvName.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.ll_gongxiang://共享
                intent = new Intent(this, DevicesSharedActivity.class);
                intent.putExtra("devicesId", devicesId);
                startActivity(intent);
                break;
            // Forwards groupId (-1 when absent) and the productId taken from the cache in
            // refreshUI.
            case R.id.ll_create_group://创建群组
                intent = new Intent(this, GroupSettingActivity.class);
                intent.putExtra("devicesId", devicesId);
                intent.putExtra("groupId", groupId);
                intent.putExtra("productId", productId);
                intent.putExtra("meshId", meshId);
                startActivity(intent);
                break;
            case R.id.ll_fankui://问题反馈
                // The feedback screen opens only after the domain query succeeds. On error its
                // message is shown.
                TuyaHomeSdk.getUserInstance().queryAllBizDomains(new IQurryDomainCallback() {
                    @Override
                    public void onSuccess(String domain) {
                        PanelLogRecorder.getInstance().handleLog(1, (Map) null);
                        PanelUtils.gotoFeedbackActivity2(RNDeviceSettingsActivity.this, devicesId, tvName.getText().toString().trim());
                    }

                    @Override
                    public void onError(String code, String error) {
                        ToastUtil.showToast(error);
                    }
                });
                break;

            // Hands only the device id to the SDK's network check screen.
            case R.id.ll_check_net://网络诊断
                NetworkCheckActivity.startCheckNetActivity(this, devicesId);
                break;

            case R.id.tv_remove_dev://删除设备
                // The sheet reports the tapped item's index to showWraingDialog; 0 is the first
                // label, and any other index takes the reset branch.
                DialogSheet.showDialogSheet(this, i -> showWraingDialog(i), "解除绑定", "解绑并清除数据");
                break;
        }
    }


    /**
     * Index 0 unbinds with removeDevice; any other index resets with resetFactory. Each branch
     * asks for confirmation first and ignores the index that the confirm dialog passes in. On
     * error the SDK message is toasted and the screen stays open. On success both branches post
     * RefreshHomeAndDevices before starting MainActivity, so subscribers can reload the device
     * list, and then finish this screen.
     */
    private void showWraingDialog(int itemIndex) {
        if (itemIndex == 0) {
            DialogSheet.showWarntextDialog(this, "确定要解绑设备吗？", "设备解绑后，与其相关的“自动化”场景和“一键执行”场景将不可用", index -> {
                mDevice.removeDevice(new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        ToastUtil.showToast(error);

                    }

                    @Override
                    public void onSuccess() {
                        EventBus.getDefault().post(new Event.RefreshHomeAndDevices());
                        startActivity(new Intent(RNDeviceSettingsActivity.this, MainActivity.class));
                        finish();
                    }
                });

            });
        } else {
            DialogSheet.showWarntextDialog(this, "确定要解绑并清除数据吗？", "设备将恢复出厂设置，从设备列表移除，设备相关数据将全部清除", index -> {
                mDevice.resetFactory(new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        ToastUtil.showToast(error);

                    }

                    @Override
                    public void onSuccess() {
                        EventBus.getDefault().post(new Event.RefreshHomeAndDevices());
                        startActivity(new Intent(RNDeviceSettingsActivity.this, MainActivity.class));
                        finish();
                    }
                });


            });
        }
    }


    /**
     * Delivered on the main thread because refreshUI writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Event.RefreshRNDevcesUI event) {
        Log.e("jdoe","onRefresh: ssss");

        refreshUI();
    }


    /**
     * Unregistering here pairs with the register call in initEventAndData, so a destroyed screen
     * stops receiving refresh events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
