/*
 * Provides transformers that subscribe a call on the io pool and deliver its results on the main
 * thread; the single and list helpers share one schedule method.
 */
package com.belrivan.smart.presenter.net;

import android.os.Handler;
import android.os.Looper;

import com.belrivan.smart.base.HttpResultBean;
import com.belrivan.smart.base.HttpResultListBean;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在 io 线程执行，结果回到主线程
 */
public class RxUtil {

    public static <T> FlowableTransformer<HttpResultBean<T>, HttpResultBean<T>> rxSchedulerHelper() {
        return RxUtil::schedule;
    }

    public static <T> FlowableTransformer<HttpResultListBean<T>, HttpResultListBean<T>> rxSchedulerListHelper() {
        return RxUtil::schedule;
    }

    private static <T> Flowable<T> schedule(Flowable<T> upstream) {
        Handler main = new Handler(Looper.getMainLooper());
        // Schedulers.from wraps the main Handler's post, so each emission is posted to the main
        // looper as its own message.
        return upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.from(main::post));
    }
}
