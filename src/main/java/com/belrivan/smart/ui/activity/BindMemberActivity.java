/*
 * Subclass that only overrides injection, so the component injects this exact type.
 */
package com.belrivan.smart.ui.activity;

/**
 * 会员绑定的另一入口名，页面同 MemberBindingActivity
 */
public class BindMemberActivity extends MemberBindingActivity {

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }
}
