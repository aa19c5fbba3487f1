/*
 * Presenter that fetches MeData and a KeFuBean list through the shared ApiHost, on schedulers
 * supplied by RxUtil, and forwards results or error descriptions to the attached view. Each
 * request is registered with addSubscribe, so detachView disposes it. attachView must run first,
 * because it sets apis and mView.
 */
package com.belrivan.smart.presenter.fragment;

import com.belrivan.smart.bean.KeFuBean;
import com.belrivan.smart.bean.MeData;
import com.belrivan.smart.contract.MyFragmentContract;
import com.belrivan.smart.presenter.net.ResultListSubscriber;
import com.belrivan.smart.presenter.net.ResultSubscriber;
import com.belrivan.smart.presenter.net.RxPresenter;
import com.belrivan.smart.presenter.net.RxUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class MyFragmentPresenter extends RxPresenter<MyFragmentContract.View> implements MyFragmentContract.Presenter{
    @Inject
    public MyFragmentPresenter() {
    }

    @Override
    public void getMeData(HashMap<String, String> map) {
        // onAnalysisNext fires only when the response code is 200. Network and parsing failures
        // are toasted by ResultSubscriber itself, and only ResultException failures reach
        // onErrorNext here.
        addSubscribe(apis.getMeData(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<MeData>(this) {
                    @Override
                    protected void onAnalysisNext(MeData data) {
                        mView.showSuccessData(data);
                    }

                    @Override
                    protected void onErrorNext(String description) {
                    mView.showErrorData(description);
                    }
                })
        );
    }

    @Override
    public void getKeFu(HashMap<String, String> map) {
        // This endpoint returns a list, so it uses the list variants of the scheduler helper and
        // subscriber. Errors go to the same showErrorData as getMeData.
        addSubscribe(apis.getKeFu(map)
                .compose(RxUtil.rxSchedulerListHelper())
                .subscribeWith(new ResultListSubscriber<KeFuBean>(this) {
                    @Override
                    protected void onAnalysisNext(List<KeFuBean> data) {
                        mView.showSuccessKeFu(data);
                    }

                    @Override
                    protected void onErrorNext(String description) {
                        mView.showErrorData(description);
                    }
                })
        );
    }
}
