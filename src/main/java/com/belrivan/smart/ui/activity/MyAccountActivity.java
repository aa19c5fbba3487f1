/*
 * Shows the signed-in account's avatar, nickname and temperature unit, and lets the user change
 * each of them. initEventAndData fills the views once from the SDK's cached User. Later changes go
 * to the home SDK first. Only when the SDK reports success do they reach the labels, and, for
 * nickname and avatar, the presenter as a one-entry map. An avatar change runs through the picker
 * or camera, then cropping, then upload in MyResultCallback, after which refreshHead reloads the
 * image. onResume re-checks a cached staff id on every return to decide whether the member-binding
 * row is shown.
 */
package com.belrivan.smart.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseActivity;
import com.belrivan.smart.contract.AccontActivityContract;
import com.belrivan.smart.presenter.activity.AccontActivityPresenter;
import com.belrivan.smart.ui.view.ShapedImageView;
import com.belrivan.smart.utils.CacheUtil;
import com.belrivan.smart.utils.GlideCacheEngine;
import com.belrivan.smart.utils.GlideEngine;
import com.belrivan.smart.utils.ToastUtil;
import com.belrivan.smart.utils.TuyaUtil;
import com.hzbf.msrlib.view.CircleBitmapTarget;
import com.hzbf.msrlib.view.DialogSheet;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.android.user.api.IReNickNameCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.enums.TempUnitEnum;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * ButterKnife injects the views from the fields below, and the members injector sets mPresenter
 * through initInject. The contract callbacks below are empty, so presenter results change nothing
 * on screen.
 */
public class MyAccountActivity extends BaseActivity<AccontActivityPresenter> implements AccontActivityContract.View {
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
    @BindView(R.id.head_iv)
    ShapedImageView headIv;
    @BindView(R.id.tv_nicheng)
    TextView tvNicheng;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.tv_danwei)
    TextView tvDanwei;
    @BindView(R.id.ll_danwei)
    LinearLayout llDanwei;
    @BindView(R.id.ll_headimg)
    LinearLayout llHead;
    @BindView(R.id.ll_nicheng)
    LinearLayout llnicheng;
    @BindView(R.id.ll_bind_member)
    LinearLayout llBindMember;
    private static final String TAG = "appdevtag";
    private RequestOptions options;
    /**
     * Holds the last nickname the SDK accepted. It seeds the edit dialog and is replaced only
     * after a rename succeeds.
     */
    private String nickName;
    /**
     * Image-only mode, used by both the gallery branch and the camera branch of startAction.
     */
    private int chooseMode = (PictureMimeType.ofImage());
    private HashMap<String, String> nickNameMap;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume rather than once, so the row follows the cached value after
        // returning from MemberBindingActivity. A stored 0 shows the row; any other id hides it.
        if (CacheUtil.getIntData("store_staff_id") == 0){
            llBindMember.setVisibility(View.VISIBLE);
        }else {
            llBindMember.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorData(String error) {

    }

    @Override
    public void showSuccessData(String success) {

    }

    @Override
    public void showSuccessAvatarData(String headUrl) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_count;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("账号");
        // Comes from the SDK's cached session and can be null.
        final User user = TuyaHomeSdk.getUserInstance().getUser();
        options = new RequestOptions()
                .error(R.drawable.bg_headimg)
                .placeholder(R.drawable.bg_headimg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop();
        options.apply(RequestOptions.bitmapTransform(new CircleCrop()));
        // The avatar loads only when there is a non-empty head picture URL; otherwise headIv keeps
        // its layout image.
        if (user != null && !TextUtils.isEmpty(user.getHeadPic())) {
            Glide.with(this).asBitmap().load(user.getHeadPic()).into(new CircleBitmapTarget(headIv));
        }
        // Without a signed-in user the labels keep their layout texts.
        if (user == null)
            return;
        nickName = user.getNickName();
        // A null or empty nickname shows a prompt text, while nickName keeps that empty value for
        // the edit dialog.
        if (TextUtils.isEmpty(nickName)) {
            tvNicheng.setText("点此设置昵称");
        } else {
            tvNicheng.setText(nickName);
        }
        // 1 means Celsius
        int tempUnit = user.getTempUnit();
        if (tempUnit == 1) {
            tvDanwei.setText("°C");
        } else {
            tvDanwei.setText("°F");
        }

    }

    @OnClick({R.id.ll_back, R.id.ll_bind_member, R.id.ll_count, R.id.ll_danwei, R.id.ll_headimg, R.id.ll_nicheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_count:
                startActivity(new Intent(this, MyAccountSecurity.class));
                break;
            case R.id.ll_danwei:
                DialogSheet.showDialogSheet(this, new DialogSheet.OnSheetClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The items are passed as "°F", "°C". Position 1 picks Celsius and every
                        // other position picks Fahrenheit.
                        if (position==1) {
                            TuyaHomeSdk.getUserInstance().setTempUnit(TempUnitEnum.Celsius, new IResultCallback() {
                                @Override
                                public void onError(String code, String error) {
                                    ToastUtil.showToast(error);
                                }

                                @Override
                                public void onSuccess() {
                                    // The label changes only after updateUserInfo also succeeds. A
                                    // failure there leaves the old label without any message,
                                    // whereas a setTempUnit failure shows the SDK's error text.
                                    TuyaHomeSdk.getUserInstance().updateUserInfo(new IResultCallback() {
                                        @Override
                                        public void onSuccess() {
                                            tvDanwei.setText("°C");
                                        }

                                        @Override
                                        public void onError(String code, String error) {

                                        }
                                    });
                                }
                            });
                        } else {
                            TuyaHomeSdk.getUserInstance().setTempUnit(TempUnitEnum.Fahrenheit, new IResultCallback() {
                                @Override
                                public void onError(String code, String error) {
                                    ToastUtil.showToast(error);
                                }

                                @Override
                                public void onSuccess() {
                                    TuyaHomeSdk.getUserInstance().updateUserInfo(new IResultCallback() {
                                        @Override
                                        public void onSuccess() {
                                            tvDanwei.setText("°F");
                                        }

                                        @Override
                                        public void onError(String code, String error) {

                                        }
                                    });
                                }
                            });

                        }
                    }
                }, "°F", "°C");
                break;
            case R.id.ll_headimg:
                DialogSheet.showDialogSheet(this, new DialogSheet.OnSheetClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Position 0 opens the camera; any other position opens the gallery.
                        startAction(position==0);
                    }
                }, "拍照", "从手机相册选择");
                break;
            case R.id.ll_nicheng:
                // The dialog starts from the current nickName, which is null or empty when none is
                // set.
                DialogSheet.showEdittextDialog(this, "修改昵称", nickName, new DialogSheet.OnSheetEditClickListener() {
                    @Override
                    public void onEditClick(final String edittext) {
                        // The remote rename runs first. The field, label and presenter are updated
                        // only in onSuccess, so a rejected name leaves all three unchanged.
                        TuyaHomeSdk.getUserInstance().reRickName(edittext, new IReNickNameCallback() {
                            @Override
                            public void onSuccess() {
                                nickName=edittext;
                                tvNicheng.setText(edittext);
                                // A fresh map holding the single "nickname" entry is built on each
                                // success and handed to the presenter.
                                nickNameMap = new HashMap<>();
                                nickNameMap.put("nickname",nickName);
                                mPresenter.editNickname(nickNameMap);
                            }

                            @Override
                            public void onError(String code, String error) {
                                ToastUtil.showToast(error);
                            }
                        });
                    }
                });
                break;
            case R.id.ll_bind_member:
                startActivity(new Intent(this,MemberBindingActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Both branches open PictureSelector for images with cropping and compression on, and deliver
     * to a new MyResultCallback. The gallery allows exactly one pick, outputs PNG and uses a
     * minimum compress size of 200. The camera uses compress quality 60, a 160 by 160 Glide
     * override and a minimum compress size of 100.
     */
    private void startAction(boolean openCamera) {
        if (!openCamera) {
            PictureSelector.create(MyAccountActivity.this)
                    .openGallery(chooseMode)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine()).maxSelectNum(1)
                    .minSelectNum(1)
                    .maxVideoSelectNum(1)
                    .imageSpanCount(4)
                    .isReturnEmpty(false)
                    .closeAndroidQChangeWH(true)
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .selectionMode(PictureConfig.SINGLE)
                    .isPreviewImage(true)
                    .isCamera(false)
                    .isZoomAnim(true)
                    .imageFormat(PictureMimeType.PNG)
                    .isEnableCrop(true)
                    .isCompress(true)
                    .synOrAsy(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(true)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .isOpenClickSound(false)
                    .cutOutQuality(90)
                    .minimumCompressSize(200)
                    .forResult(new MyResultCallback(this));
        } else {
            PictureSelector.create(MyAccountActivity.this)
                    .openCamera(chooseMode)
                    .minSelectNum(1)
                    .closeAndroidQChangeWH(true)
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                    .isPreviewImage(true)
                    .isCamera(false)
                    .isEnableCrop(true)
                    .isCompress(true)
                    .compressQuality(60)
                    .glideOverride(160, 160)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(true)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .isOpenClickSound(false)
                    .cutOutQuality(90)
                    .minimumCompressSize(100)
                    .forResult(new MyResultCallback(this));
        }
    }

    /**
     * Static nested class that holds the activity explicitly, so the callback reaches refreshHead
     * and mPresenter through mActivity.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        MyAccountActivity mActivity;

        public MyResultCallback(MyAccountActivity myAccountActivity) {
            mActivity = myAccountActivity;
        }


        @Override
        public void onResult(List<LocalMedia> result) {

            // An empty result does nothing. Otherwise only the first item's crop output path is
            // uploaded, because cropping is on in both picker branches.
            if (result.size() > 0) {
                TuyaHomeSdk.getUserInstance().uploadUserAvatar(new File(result.get(0).getCutPath()), new IBooleanCallback() {
                    @Override
                    public void onSuccess() {
                        // After the upload, the head image is reloaded from TuyaUtil.getHeadUrl(),
                        // and that same URL goes to the presenter under "avatar".
                        mActivity.refreshHead();
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("avatar",TuyaUtil.getHeadUrl());
                        mActivity.mPresenter.editAvatar(hashMap);
                    }

                    @Override
                    public void onError(String code, String error) {
                        ToastUtil.showToast(error);
                    }
                });

            }
        }

        @Override
        public void onCancel() {

        }


    }

    private void refreshHead() {
        // Skips loading when the URL is empty, leaving the current image in place.
        if (!TextUtils.isEmpty(TuyaUtil.getHeadUrl())) {
            Glide.with(this).asBitmap().load(TuyaUtil.getHeadUrl()).into(new CircleBitmapTarget(headIv));

        }
    }


}
