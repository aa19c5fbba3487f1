/*
 * Reuses the parent's password-check and new-number screens, changing only the dependency
 * injection target and the page title, which is set after the parent's setup has run.
 */
package com.belrivan.smart.ui.activity;

/**
 * 修改手机号：即 ChangeMobileActivity 的验证密码、绑定新号码流程
 */
public class ModifyPhoneActivity extends ChangeMobileActivity {

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        super.initEventAndData();
        tvBaseTitle.setText("修改手机号");
    }
}
