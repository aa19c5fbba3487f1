/*
 * Base RxJava subscriber for API calls whose envelope carries a list. It unwraps the data of
 * successful responses and turns failures into toasts or a subclass callback. Subclasses implement
 * onAnalysisNext for results and onErrorNext for ResultException descriptions. The error path
 * always ends by asking the presenter to close its waiting dialog.
 */
package com.belrivan.smart.presenter.net;

import android.content.res.Resources;
import android.util.Log;

import com.belrivan.smart.base.BasePresenter;
import com.belrivan.smart.base.HttpResultListBean;
import com.belrivan.smart.utils.ToastUtil;
import com.google.gson.JsonSyntaxException;

import io.reactivex.subscribers.ResourceSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * 用于List结果的ResultSubscriber
 */
public abstract class ResultListSubscriber<T> extends ResourceSubscriber<HttpResultListBean<T>> {

    private BasePresenter mPresenter;

    public ResultListSubscriber(BasePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(HttpResultListBean<T> t) {
        // Only code 200 reaches onAnalysisNext; a response with any other code produces no
        // callback here.
        if (t.getCode() == 200) {
            onAnalysisNext(t.getData());
        }
    }

    /**
     * 解析Next
     */
    protected abstract void onAnalysisNext(List<T> data);

    protected abstract void onErrorNext(String description);

    /**
     * 显示错误提示
     */

    public void errorState(String description, String fromDate) {
        ToastUtil.showToast(description);
        return;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Types are tested in order, so the first match wins. ResultException is the only case
        // handed to the subclass, and the rest show a fixed toast. A type matching none is also
        // logged under the NetError tag.
        if (e instanceof ConnectException) {
            ToastUtil.showToast("链接服务器失败");
        } else if (e instanceof SocketTimeoutException) {
            ToastUtil.showToast("链接服务器超时");
        } else if (e instanceof TimeoutException) {
            ToastUtil.showToast("链接超时");
        } else if (e instanceof Resources.NotFoundException) {
            ToastUtil.showToast("没有返回数据");
        } else if (e instanceof JsonSyntaxException) {
            ToastUtil.showToast("数据解析异常");
        } else if (e instanceof ResultException) {
            ResultException resultException = (ResultException) e;
            onErrorNext(resultException.getDescription());
        } else if(e instanceof UnknownHostException){
            ToastUtil.showToast("链接服务器失败，请检查网络");
        } else {
            ToastUtil.showToast("链接服务器失败，请检查网络..");
            Log.e("NetError", "onError: http_"+e.toString() );
        }
        // Runs after whichever branch matched, so the dialog closes for every error type.
        mPresenter.closeDialog();
    }
}
