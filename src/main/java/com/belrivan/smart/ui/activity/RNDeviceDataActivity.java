/*
 * Shows one device's icon, name and room from the home SDK's cached data, and lets the user change
 * each of them. Tapping the icon opens a camera/gallery sheet, and the cropped picture is uploaded
 * as the new icon. Tapping the name opens a rename dialog, and tapping the location opens the
 * room-setting screen for a result. refeshUI fills the views and registers a device listener on
 * mDevice. When the SDK reports a device info update, that listener posts two refresh events and
 * rebuilds the screen. Because the SDK success callbacks do nothing, renames and icon changes
 * reach the screen only through that listener path.
 */
package com.belrivan.smart.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import com.belrivan.smart.utils.GlideCacheEngine;
import com.belrivan.smart.utils.GlideEngine;
import com.belrivan.smart.utils.ToastUtil;
import com.hzbf.msrlib.view.DialogSheet;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RNDeviceDataActivity extends BaseActivity<EmptyPresenter> implements EmptyContract.View {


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
    @BindView(R.id.ll_icon)
    LinearLayout llIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;

    private ITuyaHomeDataManager dataInstance;
    /**
     * Replaced on every refeshUI call; the old instance's listener is dropped first, so only one
     * listener is registered at a time.
     */
    private ITuyaDevice mDevice;
    private GlideEngine glideEngine;
    /**
     * Read once from the launch intent; every SDK lookup here keys on it, and it is forwarded to
     * the room-setting screen.
     */
    private String devicesId;
    /**
     * Image-only mode, shared by both the camera path and the gallery path in startAction.
     */
    private int chooseMode = PictureMimeType.ofImage();//仅图片


    @Override
    public void initEventAndData() {
        // The id must be present in the "devicesId" extra before the first refeshUI, since that
        // method looks up the device by this id.
        devicesId = getIntent().getStringExtra("devicesId");
        refeshUI();
    }

    /**
     * Rebuilds the screen from the SDK's cached device and room beans and creates a fresh device
     * handle carrying a new listener. It runs on start, after the room-setting screen returns OK,
     * and again from its own listener's onDevInfoUpdate.
     */
    private void refeshUI() {
        dataInstance = TuyaHomeSdk.getDataInstance();
        DeviceBean deviceBean = dataInstance.getDeviceBean(devicesId);
        // The previous instance's listener goes before a new one is registered.
        if (mDevice != null)
            mDevice.unRegisterDevListener();
        mDevice = TuyaHomeSdk.newDeviceInstance(devicesId);
        RoomBean deviceRoomBean = dataInstance.getDeviceRoomBean(devicesId);
        glideEngine = GlideEngine.createGlideEngine();
        glideEngine.loadImage(this, deviceBean.getIconUrl(), ivIcon);
        tvName.setText(deviceBean.getName());
        // A device with no room yields a null room bean, so the room text is hidden instead of
        // showing a stale name.
        if (deviceRoomBean != null) {
            tvRoom.setText(deviceRoomBean.getName());
            tvRoom.setVisibility(View.VISIBLE);
        } else {
            tvRoom.setVisibility(View.GONE);
        }
        // Only onDevInfoUpdate acts; data point, removal, online and network changes are ignored
        // here.
        mDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
            }

            @Override
            public void onRemoved(String devId) {
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean online) {
            }

            @Override
            public void onDevInfoUpdate(String devId) {
                // Fired after a rename or icon upload takes effect. Other screens are told to
                // refresh, then this screen re-reads its data, which also swaps this listener for
                // a new one on a new device instance.
                EventBus.getDefault().post(new Event.RefreshRNDevcesUI());
                EventBus.getDefault().post(new Event.RefreshHomeAndDevices());
                refeshUI();
            }
        });
    }


    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }


    @OnClick({R.id.ll_back, R.id.ll_icon, R.id.ll_name, R.id.ll_location})
    public void onViewClicked(View view) {
        // All four clickable rows bound in the view binding land here and are told apart by view
        // id.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_icon:
                DialogSheet.showDialogSheet(this, new DialogSheet.OnSheetClickListener() {
                    @Override
                    public void onItemClick(int index) {
                        // Sheet items are indexed in the order passed, so index 0 (the first
                        // label, take photo) opens the camera and any other index opens the
                        // gallery.
                        startAction(index == 0 ? true : false);
                    }
                }, "拍照", "从手机相册选择");
                break;
            case R.id.ll_name:
                // The current name is pre-filled, trimmed. The typed name goes straight to the
                // SDK, and on success the screen updates through onDevInfoUpdate rather than here.
                DialogSheet.showEdittextDialog(this, "重命名", tvName.getText().toString().trim(), new DialogSheet.OnSheetEditClickListener() {
                    @Override
                    public void onEditClick(String name) {
                        mDevice.renameDevice(name, new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                                ToastUtil.showToast(error);
                            }

                            @Override
                            public void onSuccess() {
                            }
                        });
                    }
                });
                break;
            case R.id.ll_location:
                Intent switchRoom = new Intent(RNDeviceDataActivity.this, DeviceRoomSetting.class);
                switchRoom.putExtra("devicesId", devicesId);
                // Request code 100 is the value onActivityResult checks before refreshing the
                // room.
                startActivityForResult(switchRoom, 100);
                break;
        }
    }

    /***
     * 设备图标编辑
     * @param openCamera true 拍照，false 从相册选择
     */
    private void startAction(boolean openCamera) {
        if (!openCamera) {//从相册中编辑
            // Gallery path: exactly one image in single-select mode, cropped and compressed, with
            // the result handed to MyResultCallback. Cropping must stay enabled, because the
            // callback uploads the crop path.
            PictureSelector.create(this)
                    .openGallery(chooseMode)
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                    // 图片缓存加载引擎
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                    // 最大选择数量
                    .maxSelectNum(1)
                    // 最小选择数量
                    .minSelectNum(1)
                    // 视频最大选择数量
                    .maxVideoSelectNum(1)
                    // 每行显示个数
                    .imageSpanCount(4)
                    // 未选择时是否可返回
                    .isReturnEmpty(false)
                    // 如果图片/视频被裁剪，在Android Q版本中是否使用原图URI
                    .closeAndroidQChangeWH(true)
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频被裁剪，在Android Q版本中是否使用原视频的URI
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向
                    .selectionMode(PictureConfig.SINGLE)// 单选
                    .isPreviewImage(true)// 是否预览图片
                    .isCamera(false)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .imageFormat(".png")// 拍照保存图片格式后缀
                    .isEnableCrop(true)// 是否裁剪
                    .isCompress(true)// 是否压缩
                    .synOrAsy(false)//同步true或异步false 压缩
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .showCropFrame(false)// 是否显示裁剪矩形边框
                    .showCropGrid(false)// 是否显示裁剪矩形网格
                    .isOpenClickSound(false)// 拍照是否开启点击声音
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(200)// 小于200kb的图片不压缩
                    .forResult(new MyResultCallback(this));//结果回调
        } else {//从相机中拍照
            // Camera path: the photo is cropped and compressed at quality 60 and delivered to the
            // same callback as the gallery path.
            PictureSelector.create(this)
                    .openCamera(chooseMode)// 单独拍照
                    .minSelectNum(1)// 最小选择数量
                    .closeAndroidQChangeWH(true)
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())// 图片缓存加载引擎
                    .isPreviewImage(true)// 是否预览图片
                    .isCamera(false)// 是否显示拍照按钮
                    .isEnableCrop(true)// 是否裁剪
                    .isCompress(true)// 是否压缩
                    .compressQuality(60)//压缩质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .glideOverride(160, 160)// glide 加载宽高
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .showCropFrame(false)// 是否显示裁剪矩形边框
                    .showCropGrid(false)// 是否显示裁剪矩形网格
                    .isOpenClickSound(false)// 拍照是否开启点击声音
                    .cutOutQuality(90)// 裁剪输出质量
                    .forResult(new MyResultCallback(this));//结果回调
        }
    }

    /**
     * 房间设置返回后刷新界面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result, for example backing out of room setting, leaves the screen
        // unchanged.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == 100) {
            refeshUI();
        }
    }

    /**
     * 图片选择结果回调，上传裁剪后的图片作为设备图标
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * Explicit reference used to reach the activity's current mDevice; because the class is
         * static, this is the only link it keeps to the activity.
         */
        RNDeviceDataActivity mActivity;

        public MyResultCallback(RNDeviceDataActivity mActivity) {
            this.mActivity = mActivity;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // An empty result skips the upload. Only the first item is used, since selection is
            // limited to one, and its crop path is uploaded because both modes enable cropping.
            if (result.size() > 0) {
                //裁剪过
                mActivity.mDevice.updateIcon(new File(result.get(0).getCutPath()), new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        ToastUtil.showToast(error);
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
            }
        }

        @Override
        public void onCancel() {
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the device listener so that later info updates no longer call refeshUI on a
        // destroyed activity.
        if (mDevice != null)
            mDevice.unRegisterDevListener();
    }

    @Override
    public int getLayout() {
        // This layout must contain every id that the view binding looks up with findRequiredView,
        // or binding throws.
        return R.layout.activity_device_data;
    }


}
