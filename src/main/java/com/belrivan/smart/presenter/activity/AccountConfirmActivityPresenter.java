/*
 * Presenter for account confirmation that submits a registration request and reports either the
 * RegistBean or the error message to the view. The request map first gains a cached "pid" value,
 * then is sent through apis.toRegister with RxUtil's scheduler transformer and tracked by
 * addSubscribe.
 */
package com.belrivan.smart.presenter.activity;

import android.text.TextUtils;

import com.belrivan.smart.bean.RegistBean;
import com.belrivan.smart.contract.AccountConfirmActivityContract;
import com.belrivan.smart.presenter.net.ResultSubscriber;
import com.belrivan.smart.presenter.net.RxPresenter;
import com.belrivan.smart.presenter.net.RxUtil;
import com.belrivan.smart.utils.CacheUtil;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * @desc 帐号确认页面
 */

public class AccountConfirmActivityPresenter extends RxPresenter<AccountConfirmActivityContract.View> implements AccountConfirmActivityContract.Presenter {

    @Inject
    public AccountConfirmActivityPresenter() {
    }


    @Override
    public void toRegister(HashMap<String, String> map) {
        String pid = CacheUtil.getStringData("pid", "");
        // pid is added only when it is non-empty and not "0". A cached "0" leaves the map
        // untouched, while "57" sets the map's pid to "57" and overwrites any pid the caller put
        // in. The caller's own map is modified, and a null value is skipped because
        // TextUtils.isEmpty treats null as empty.
        if (!TextUtils.isEmpty(pid) && !"0".equals(pid)) {
            map.put("pid", pid);
        }
        addSubscribe(apis.toRegister(map)
                .compose(RxUtil.<RegistBean>rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<RegistBean>(this) {
                    @Override
                    protected void onAnalysisNext(RegistBean bean) {
                        mView.showSuccessData(bean);
                    }

                    @Override
                    protected void onErrorNext(String errorMsg) {
                        mView.showErrorData(errorMsg);
                    }
                })
        );
    }
}
