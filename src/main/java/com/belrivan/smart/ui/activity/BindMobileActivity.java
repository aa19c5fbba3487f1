/*
 * Screen for entering a mobile number. It checks that the number field is not blank and then hands
 * the number on to ChangePasswordActivity; the back row closes the screen. Layout, injection and
 * click wiring come from the BaseActivity hooks overridden here and from the matching view
 * binding.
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

public class BindMobileActivity extends BaseActivity<EmptyPresenter> implements EmptyContract.View {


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
    @BindView(R.id.user_phone)
    EditText userPhone;
    @BindView(R.id.userInputLayout)
    TextInputLayout userInputLayout;
    @BindView(R.id.bt_next)
    Button btNext;
    /**
     * Passed to the next screen under the key mAccountType. The shown code never reassigns it from
     * 1.
     */
    private int mAccountType= 1;

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initInject() {
        // Requests Dagger injection through the activity component, which is how mPresenter gets
        // filled.
        getActivityComponent().inject(this);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_bind_mobile;
    }


    @OnClick({R.id.ll_back, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_next:
                // Because of the trim, input of only spaces counts as empty. It is rejected with a
                // toast and nothing is launched.
                String phone = userPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                Intent intent = new Intent(BindMobileActivity.this, ChangePasswordActivity.class);
                // The country code is fixed to "86" and not taken from user input. The trimmed
                // number goes in as registName.
                intent.putExtra("selectCode", "86");
                intent.putExtra("registName", phone);
                intent.putExtra("mAccountType", mAccountType);
                startActivity(intent);
                break;
        }
    }
}
