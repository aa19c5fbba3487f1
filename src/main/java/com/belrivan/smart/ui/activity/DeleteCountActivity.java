/*
 * Screen for deleting the account. The delete button opens a warning sheet, and a click in that
 * sheet calls the Tuya SDK's cancelAccount. On success it clears the cache and jumps to login with
 * the task cleared; on failure it only shows the error text and stays on this screen.
 */
package com.belrivan.smart.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseActivity;
import com.belrivan.smart.contract.EmptyContract;
import com.belrivan.smart.presenter.activity.EmptyPresenter;
import com.belrivan.smart.utils.CacheUtil;
import com.belrivan.smart.utils.ToastUtil;
import com.hzbf.msrlib.view.DialogSheet;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

/**
 * 注销账号：确认后注销并回到登录页
 */
public class DeleteCountActivity extends BaseActivity<EmptyPresenter> implements EmptyContract.View {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;

    @Override
    public int getLayout() {
        return R.layout.activity_delete_count;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("注销账号");
    }

    @OnClick(R.id.ll_back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.bt_delete)
    public void onDeleteClicked() {
        DialogSheet.showWarntextDialog(this, "注销账号", "确定要注销当前账号吗？", new DialogSheet.OnSheetClickListener() {
            @Override
            public void onItemClick(int position) {
                // position is not read, so every item click in the sheet leads to this call.
                TuyaHomeSdk.getUserInstance().cancelAccount(new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.showToast("账号已注销");
                        // The cache is cleared before toLogin finishes this screen and opens
                        // login.
                        CacheUtil.clear();
                        toLogin();
                    }

                    @Override
                    public void onError(String code, String error) {
                        // Only the SDK's error message is shown; code is ignored.
                        ToastUtil.showToast(error);
                    }
                });
            }
        });
    }
}
