/*
 * Shows the cached account's mobile number and email, and opens the screens for changing the
 * phone, changing the password and deleting the account. initEventAndData reads the SDK user once
 * into the user field. The password branch of onViewClicked later splits that same mobile value
 * into a country code and a number.
 */
package com.belrivan.smart.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class MyAccountSecurity extends BaseActivity<EmptyPresenter> implements EmptyContract.View {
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
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_count_country)
    TextView tvCountCountry;
    @BindView(R.id.tv_mailbox)
    TextView tvMailbox;
    @BindView(R.id.ll_mailbox)
    LinearLayout llMailbox;
    @BindView(R.id.ll_modify)
    LinearLayout llModify;
    @BindView(R.id.ll_logout)
    LinearLayout llLogout;
    /**
     * Set in initEventAndData and read again on the password click, so both use the same cached
     * user.
     */
    private User user;
    /**
     * Passed unchanged as the "mAccountType" extra; nothing here reassigns it.
     */
    private int mAccountType=1;

    @Override
    public int getLayout() {
        return R.layout.activity_count_security;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("账号与安全");
        user = TuyaHomeSdk.getUserInstance().getUser();
        tvPhone.setText(user.getMobile());
        // A null or empty email shows the unbound placeholder text instead.
        if (TextUtils.isEmpty(user.getEmail())) {
            tvMailbox.setText("未绑定");
        } else {
            tvMailbox.setText(user.getEmail());

        }
    }

    @OnClick({R.id.ll_back, R.id.ll_logout, R.id.ll_modify, R.id.ll_phone, R.id.ll_mailbox})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                this.finish();
                break;
            case R.id.ll_logout:
                startActivity(new Intent(this, DeleteCountActivity.class));
                break;
            // Registered for clicks but does nothing.
            case R.id.ll_mailbox:
                break;
            case R.id.ll_modify:
                Intent intent = new Intent(this, ChangePasswordActivity.class);
                // The code is the stored mobile's prefix, "86" when it has none.
                intent.putExtra("selectCode", user.getMobile().contains("-") ? user.getMobile().substring(0, user.getMobile().indexOf("-")) : "86");
                // The mobile is split at its first dash. A mobile "44-7000" gives selectCode "44"
                // and registName "7000"; "7000" alone gives "86" and "7000".
                intent.putExtra("registName", user.getMobile().contains("-") ? user.getMobile().substring(user.getMobile().indexOf("-") + 1) : user.getMobile());
                intent.putExtra("mAccountType", mAccountType);
                startActivity(intent);
                break;
            case R.id.ll_phone:
                startActivity(new Intent(this, ChangeMobileActivity.class));
                break;
            default:
                break;
        }
    }
}
