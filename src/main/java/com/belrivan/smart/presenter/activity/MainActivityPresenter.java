/*
 * Presenter for the main screen that handles both login and registration requests. Each method
 * sends its map through apis with RxUtil's scheduler transformer, registers the subscription via
 * addSubscribe, and routes the result to mView. Both successes go to showSuccessData with
 * different bean types. Errors use separate callbacks, so the view can tell a failed login from a
 * failed registration.
 */
package com.belrivan.smart.presenter.activity;

import android.text.TextUtils;

import com.belrivan.smart.bean.LoginActivityBean;
import com.belrivan.smart.bean.RegistBean;
import com.belrivan.smart.contract.MainActivityContract;
import com.belrivan.smart.presenter.net.ResultSubscriber;
import com.belrivan.smart.presenter.net.RxPresenter;
import com.belrivan.smart.presenter.net.RxUtil;
import com.belrivan.smart.utils.CacheUtil;

import java.util.HashMap;

import javax.inject.Inject;

public class MainActivityPresenter extends RxPresenter<MainActivityContract.View> implements MainActivityContract.Presenter {

    @Inject
    public MainActivityPresenter() {
    }


    @Override
    public void toLogin(HashMap<String, String> map) {
        addSubscribe(apis.toLogin(map)
                .compose(RxUtil.<LoginActivityBean>rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<LoginActivityBean>(this) {
                    @Override
                    protected void onAnalysisNext(LoginActivityBean bean) {
                        mView.showSuccessData(bean);
                    }

                    @Override
                    protected void onErrorNext(String errorMsg) {
                        mView.showErrorData(errorMsg);
                    }
                })
        );
    }

    @Override
    public void toRegister(HashMap<String, String> map) {
        // A cached pid is copied into the caller's map only when it is non-empty and not "0". For
        // example, "0" is skipped, while "57" replaces any pid already in the map.
        String pid = CacheUtil.getStringData("pid", "");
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
                        mView.showErrorRegistData(errorMsg);
                    }
                })
        );
    }
}
