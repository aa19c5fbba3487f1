/*
 * Screen for sharing one device with another account: the device id arrives as the "devicesId"
 * intent extra and the phone number is typed into the text field. Tapping the title bar's
 * right-hand text validates both, then calls the device-share API for the currently selected home;
 * success returns RESULT_OK to the caller and closes the screen, while an error leaves it open
 * with the SDK's message.
 */
package com.belrivan.smart.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseActivity;
import com.belrivan.smart.contract.EmptyContract;
import com.belrivan.smart.presenter.activity.EmptyPresenter;
import com.belrivan.smart.utils.CacheUtil;
import com.belrivan.smart.utils.ToastUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.Collections;

/**
 * 添加共享：按手机号把设备 devicesId 共享给另一账号
 */
public class SharedAddActivity extends BaseActivity<EmptyPresenter> implements EmptyContract.View {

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
    @BindView(R.id.et_phone)
    EditText etPhone;

    @Override
    public int getLayout() {
        return R.layout.activity_shared_add;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("添加共享");
        // The title bar's right-hand text is made visible and coloured as the submit action, which
        // onViewClicked handles under tv_base_right.
        tvBaseRight.setText("完成");
        tvBaseRight.setVisibility(View.VISIBLE);
        tvBaseRight.setTextColor(getResources().getColor(R.color.baseColor));
    }

    @OnClick({R.id.ll_back, R.id.tv_base_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_base_right:
                String devicesId = getIntent().getStringExtra("devicesId");
                // Trimming first means input of only spaces counts as empty and is refused.
                String account = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.showToast("请输入对方手机号");
                    return;
                }
                // The phone number is checked before the device id, so with both missing the user
                // sees the phone prompt.
                if (devicesId == null) {
                    ToastUtil.showToast("未找到设备");
                    return;
                }
                // The device is wrapped as a one-element list, and the home id is read from
                // CacheUtil at tap time, so it reflects whichever home is selected then.
                TuyaHomeSdk.getDeviceShareInstance().addShareWithHomeId(CacheUtil.getSelectHomeId(), "86", account,
                        Collections.singletonList(devicesId), new ITuyaResultCallback<SharedUserInfoBean>() {
                            @Override
                            public void onSuccess(SharedUserInfoBean result) {
                                ToastUtil.showToast("共享成功");
                                // RESULT_OK is set before finish() so a caller that started this
                                // screen for a result sees the share succeed.
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onError(String code, String error) {
                                ToastUtil.showToast(error);
                            }
                        });
                break;
        }
    }
}
