/*
 * OkHttp interceptor that serves cached responses when the device is offline and rewrites the
 * response's caching headers according to connectivity. Connectivity is checked twice: before
 * proceeding, to force a cache read, and after, to choose which Cache-Control header to write.
 */
package com.belrivan.smart.presenter.net;

import com.belrivan.smart.application.MyApplication;
import com.hzbf.msrlib.utils.NetWorkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!NetWorkUtils.isNetworkConnected(MyApplication.getContext())) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        Response originalResponse = chain.proceed(request);
        if (NetWorkUtils.isNetworkConnected(MyApplication.getContext())) {
            return originalResponse.newBuilder()
                    .header("Cache-Control", "public, max-age=" + 60)
                    .removeHeader("Pragma")
                    .build();
        } else {
            return originalResponse.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 28)
                    .removeHeader("Pragma")
                    .build();
        }
    }
}
