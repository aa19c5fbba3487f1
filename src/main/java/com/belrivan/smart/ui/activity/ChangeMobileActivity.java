/*
 * Asks the signed-in user to re-enter their password before changing the mobile number. On start
 * it reads the current user from the Tuya SDK and shows the stored mobile. Pressing next
 * re-authenticates by logging in again with that phone code, the mobile and the typed password,
 * and BindMobileActivity opens only on success. The forget-password link and the back row are
 * handled by the same click method.
 */
package com.belrivan.smart.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.belrivan.smart.utils.ToastUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class ChangeMobileActivity extends BaseActivity<EmptyPresenter> implements EmptyContract.View {

    @BindView(R.id.tv_mobile_des)
    TextView tvMobileDes;
    @BindView(R.id.et_pasword)
    EditText etPasword;
    @BindView(R.id.passwordInputLayout)
    TextInputLayout passwordInputLayout;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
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
    /**
     * Set in initEventAndData and read by the next-button handler, so a click relies on
     * initEventAndData having run first.
     */
    private User user;

    @Override
    public void initEventAndData() {
        user = TuyaHomeSdk.getUserInstance().getUser();
        tvMobileDes.setText("当前手机号码为："+user.getMobile()+"，请输入密码继续");
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_change_mobile;
    }

    @OnClick({R.id.ll_back, R.id.tv_forget_password,R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(ChangeMobileActivity.this,ForgetPasswordActivity.class));
                break;
            case R.id.bt_next:
                // Blank or whitespace-only input shows a toast and makes no SDK call.
                String pwd = etPasword.getText().toString().trim();
                if(TextUtils.isEmpty(pwd)){
                    ToastUtil.showToast("请输入老密码");
                    return;
                }
                // If the stored mobile has a prefix before a dash, only the part after the first
                // dash is sent. For example "86-12345678" becomes "12345678", while a mobile
                // without a dash is sent unchanged.
                TuyaHomeSdk.getUserInstance().loginWithPhonePassword(user.getPhoneCode(),user.getMobile().contains("-") ? user.getMobile().substring(user.getMobile().indexOf("-")+1) : user.getMobile(), pwd, new ILoginCallback() {
                    @Override
                    public void onSuccess(User user) {
                        startActivity(new Intent(ChangeMobileActivity.this,BindMobileActivity.class));
                    }
                    @Override
                    public void onError(String code, String error) {
                        // Shows the SDK's error message as given. The error code is not used.
                        ToastUtil.showToast(error);
                    }
                });
                break;
        }
    }
}
