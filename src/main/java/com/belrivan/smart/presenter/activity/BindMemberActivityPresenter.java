/*
 * Presenter for binding a member. bindMember shows a loading dialog, sends the map through
 * apis.bindMember with RxUtil's scheduler transformer, and registers the subscription via
 * addSubscribe.
 */
package com.belrivan.smart.presenter.activity;

import com.belrivan.smart.contract.BindMemberActivityContract;
import com.belrivan.smart.presenter.net.ResultSubscriber;
import com.belrivan.smart.presenter.net.RxPresenter;
import com.belrivan.smart.presenter.net.RxUtil;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * @desc 绑定会员页面
 */

public class BindMemberActivityPresenter extends RxPresenter<BindMemberActivityContract.View> implements BindMemberActivityContract.Presenter {

    @Inject
    public BindMemberActivityPresenter() {
    }


    @Override
    public void bindMember(HashMap<String, String> map) {
        // The dialog opens before subscribing, and each callback closes it first. On both success
        // and error it is therefore dismissed before the view shows the outcome.
        mView.showWaiteDialog("加载中...");
        addSubscribe(apis.bindMember(map)
                .compose(RxUtil.<String>rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<String>(this) {
                    @Override
                    protected void onAnalysisNext(String bean) {
                        mView.closeWaiteDialog();
                        mView.showSuccessData(bean);
                    }

                    @Override
                    protected void onErrorNext(String errorMsg) {
                        mView.closeWaiteDialog();
                        mView.showErrorData(errorMsg);
                    }
                })
        );
    }
}
