/*
 * Presenter for the splash screen that fetches an ad. getAd shows a loading dialog, sends the map
 * through apis.getAd with RxUtil's scheduler transformer, and registers the subscription with
 * addSubscribe.
 */
package com.belrivan.smart.presenter.activity;

import com.belrivan.smart.bean.AdBean;
import com.belrivan.smart.contract.SplashActivityContract;
import com.belrivan.smart.presenter.net.ResultSubscriber;
import com.belrivan.smart.presenter.net.RxPresenter;
import com.belrivan.smart.presenter.net.RxUtil;
import com.belrivan.smart.utils.ToastUtil;

import java.util.HashMap;

import javax.inject.Inject;

public class SplashActivityPresenter extends RxPresenter<SplashActivityContract.View> implements SplashActivityContract.Presenter {

    @Inject
    public SplashActivityPresenter() {
    }


    @Override
    public void getAd(HashMap<String, String> map) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(apis.getAd(map)
                .compose(RxUtil.<AdBean>rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<AdBean>(this) {
                    @Override
                    protected void onAnalysisNext(AdBean bean) {
                        mView.showSuccessAdData(bean);
                        mView.closeWaiteDialog();
                    }

                    @Override
                    protected void onErrorNext(String errorMsg) {
                        // On failure the message goes to a toast rather than to the view. The view
                        // therefore gets no error callback and only sees the dialog close.
                        ToastUtil.showToast(errorMsg);
                        mView.closeWaiteDialog();

                    }
                })
        );
    }
}
