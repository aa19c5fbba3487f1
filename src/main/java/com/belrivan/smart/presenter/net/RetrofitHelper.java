/*
 * Holds the OkHttp client and the Retrofit-backed ApiHost proxy that presenters use for requests.
 * The private constructor runs init, which builds a client with a disk cache at
 * Constants.PATH_CACHE, SignInterceptor, a connectivity-aware cache interceptor, timeouts and
 * connection retry. It then creates the ApiHost proxy on that client. getInstance creates the
 * instance when none exists yet.
 */
package com.belrivan.smart.presenter.net;

import com.belrivan.smart.ApiHost;
import com.belrivan.smart.application.Constants;
import com.belrivan.smart.application.MyApplication;
import com.hzbf.msrlib.utils.NetWorkUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitHelper {
    private static RetrofitHelper helper;
    private OkHttpClient okHttpClient;
    private ApiHost apis;

    public ApiHost getApis() {
        return apis;
    }

    public static RetrofitHelper getInstance() {
        if (helper == null) {
            synchronized (RetrofitHelper.class) {
                helper = new RetrofitHelper();
            }
        }
        return helper;
    }
    private RetrofitHelper() {
        init();
    }

    private void init() {
        //设置 请求的缓存的大小跟位置
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        MyApplication.getInstance();
        File cacheFile = new File(Constants.PATH_CACHE);
        // 1024 * 1024 * 50 = 52,428,800 bytes of disk cache.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 50); //50Mb 缓存的大小

        // Same logic as CacheInterceptor, except that offline max-stale is 60*60*24 = 86,400
        // seconds, so cached copies at most one day stale are served.
        Interceptor cacheInterceptor = new Interceptor() {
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
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24)
                            .removeHeader("Pragma")
                            .build();
                }
            }
        };

        new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return true;
            }
        };

        // Application interceptors run in the order added, so SignInterceptor sees each request
        // before the cache interceptor does.
        builder.addInterceptor(new SignInterceptor());
        builder.addInterceptor(cacheInterceptor);

        // The cache set here is what FORCE_CACHE and only-if-cached read from when offline.
        builder.cache(cache);
        //设置超时
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(25, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        //错误重连
        builder.retryOnConnectionFailure(true);
        okHttpClient = builder.build();

        // Must come after okHttpClient is built, since getLmjApiService hands that field to
        // Retrofit.
        apis = getLmjApiService();
    }

    /**
     * The base URL comes from the belrivan.api.url system property, with a fallback default.
     * ResponseConverterFactory parses response bodies, and calls come back as RxJava 2 types that
     * the presenters subscribe to.
     */
    private ApiHost getLmjApiService() {
        //获取retrofit的实例
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("belrivan.api.url", "https://api.example"))
                .client(okHttpClient)
                .addConverterFactory(ResponseConverterFactory.create())
                //对rxjava2的支持
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        //这里采用的是Java的动态代理模式
        return retrofit.create(ApiHost.class);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
