/*
 * Settings screen whose rows either close it, open the account-security screen, or open a web page
 * whose address comes from a string resource. The logout button asks for confirmation, then signs
 * out through TuyaHomeSdk's user instance; only on success is the local cache cleared and the
 * login screen shown, while a failure just shows the SDK's message.
 */
package com.belrivan.smart.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseActivity;
import com.belrivan.smart.contract.EmptyContract;
import com.belrivan.smart.presenter.activity.EmptyPresenter;
import com.belrivan.smart.ui.view.webview.WebViewCommonActivity;
import com.belrivan.smart.utils.CacheUtil;
import com.belrivan.smart.utils.ToastUtil;
import com.hzbf.msrlib.view.DialogSheet;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

/**
 * 设置：账号与安全、用户协议、隐私政策、退出登录
 */
public class SettingsActivity extends BaseActivity<EmptyPresenter> implements EmptyContract.View {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;

    @Override
    public int getLayout() {
        return R.layout.activity_settings;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("设置");
    }

    @OnClick({R.id.ll_back, R.id.ll_account, R.id.ll_agreement, R.id.ll_privacy, R.id.bt_logout})
    public void onViewClicked(View view) {
        // One handler serves all five ids listed in @OnClick; an id added there without a matching
        // case here does nothing.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_account:
                startActivity(new Intent(this, MyAccountSecurity.class));
                break;
            case R.id.ll_agreement:
                // Both text rows open the same web activity and differ only in the string resource
                // passed as the "url" extra.
                startActivity(new Intent(this, WebViewCommonActivity.class).putExtra("url", getString(R.string.app_agreement)));
                break;
            case R.id.ll_privacy:
                startActivity(new Intent(this, WebViewCommonActivity.class).putExtra("url", getString(R.string.app_privacy)));
                break;
            case R.id.bt_logout:
                DialogSheet.showWarnDialog(this, new DialogSheet.OnSheetClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
                            @Override
                            public void onSuccess() {
                                // The cache is cleared only after the server confirms logout, so a
                                // failed call leaves cached data in place and the user on this
                                // screen.
                                CacheUtil.clear();
                                toLogin();
                            }

                            @Override
                            public void onError(String code, String error) {
                                ToastUtil.showToast(error);
                            }
                        });
                    }
                }, "您是否退出账号");
                break;
        }
    }
}
