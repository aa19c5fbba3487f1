/*
 * Joins an existing home with an invite code: the right-hand title button, labelled "加入", sends
 * the trimmed code to the home manager, and success posts Event.RefreshFamilyList before closing
 * the screen.
 */
package com.belrivan.smart.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivan.smart.EvetBus.Event;
import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseActivity;
import com.belrivan.smart.contract.EmptyContract;
import com.belrivan.smart.presenter.activity.EmptyPresenter;
import com.belrivan.smart.utils.ToastUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * 加入家庭：输入家庭成员邀请码
 */
public class JoinFamilyActivityMy extends BaseActivity<EmptyPresenter> implements EmptyContract.View {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.et_code)
    EditText etCode;

    @Override
    public int getLayout() {
        return R.layout.activity_join_family;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("加入家庭");
        tvBaseRight.setText("加入");
        tvBaseRight.setVisibility(View.VISIBLE);
        tvBaseRight.setTextColor(getResources().getColor(R.color.baseColor));
    }

    @OnClick({R.id.ll_back, R.id.tv_base_right})
    public void onViewClicked(View view) {
        // Back closes without sending anything.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_base_right:
                // Trimming means " AB12 " is sent as "AB12".
                String code = etCode.getText().toString().trim();
                // Empty or whitespace-only codes never reach the SDK.
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast("请输入邀请码");
                    return;
                }
                TuyaHomeSdk.getHomeManagerInstance().joinHomeByInviteCode(code, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.showToast("加入成功");
                        EventBus.getDefault().post(new Event.RefreshFamilyList());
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
