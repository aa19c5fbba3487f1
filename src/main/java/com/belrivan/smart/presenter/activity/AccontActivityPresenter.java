/*
 * Presenter for account edits. Each method sends the caller's map through the apis service,
 * applies RxUtil's scheduler transformer and registers the subscription with addSubscribe. Results
 * reach the view through mView: nickname and avatar successes use separate view callbacks, while
 * both failures share showErrorData.
 */
package com.belrivan.smart.presenter.activity;

import com.belrivan.smart.contract.AccontActivityContract;
import com.belrivan.smart.presenter.net.ResultSubscriber;
import com.belrivan.smart.presenter.net.RxPresenter;
import com.belrivan.smart.presenter.net.RxUtil;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * @desc 账户信息页面
 */

public class AccontActivityPresenter extends RxPresenter<AccontActivityContract.View> implements AccontActivityContract.Presenter {

    @Inject
    public AccontActivityPresenter() {
    }

    @Override
    public void editNickname(HashMap<String, String> map) {
        // apis and mView are not declared in this class, so they come from RxPresenter. The map is
        // passed to the request unchanged.
        addSubscribe(apis.editNickname(map)
                .compose(RxUtil.<String>rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<String>(this) {
                    @Override
                    protected void onAnalysisNext(String bean) {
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
    public void editAvatar(HashMap<String, String> map) {
        // Success goes to showSuccessAvatarData rather than showSuccessData, so the view can tell
        // an avatar result from a nickname result. Errors from the two requests cannot be told
        // apart this way.
        addSubscribe(apis.editAvatar(map)
                .compose(RxUtil.<String>rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<String>(this) {
                    @Override
                    protected void onAnalysisNext(String bean) {
                        mView.showSuccessAvatarData(bean);
                    }

                    @Override
                    protected void onErrorNext(String errorMsg) {
                        mView.showErrorData(errorMsg);
                    }
                })
        );
    }
}
