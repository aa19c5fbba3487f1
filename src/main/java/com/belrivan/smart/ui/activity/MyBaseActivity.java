/*
 * Gives screens without their own presenter contract an EmptyPresenter, filled in when initInject
 * hands the activity to the dependency component.
 */
package com.belrivan.smart.ui.activity;

import com.belrivan.smart.base.BaseActivity;
import com.belrivan.smart.contract.EmptyContract;
import com.belrivan.smart.presenter.activity.EmptyPresenter;

/**
 * 无业务接口的页面基类，注入 EmptyPresenter
 */
public abstract class MyBaseActivity extends BaseActivity<EmptyPresenter> implements EmptyContract.View {

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }
}
