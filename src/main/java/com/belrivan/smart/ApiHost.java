/*
 * Declares the server's HTTP endpoints as a Retrofit interface, and each call returns a Flowable
 * of the parsed reply. POST calls are form-encoded and send their map entries as form fields,
 * while GET calls send them as query parameters. Every reply uses the HttpResultBean wrapper
 * except getKeFu, whose data is a list.
 */
package com.belrivan.smart;

import com.belrivan.smart.base.HttpResultBean;
import com.belrivan.smart.base.HttpResultListBean;
import com.belrivan.smart.bean.AdBean;
import com.belrivan.smart.bean.KeFuBean;
import com.belrivan.smart.bean.LoginActivityBean;
import com.belrivan.smart.bean.MeData;
import com.belrivan.smart.bean.RegistBean;

import java.util.HashMap;

import io.reactivex.Flowable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ApiHost {

    /**
     * 用 SDK 用户的 uid 登录，返回接口 token
     */
    @FormUrlEncoded
    @POST("api/login")
    Flowable<HttpResultBean<LoginActivityBean>> toLogin(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("api/register")
    Flowable<HttpResultBean<RegistBean>> toRegister(@FieldMap HashMap<String, String> map);

    @GET("api/ad")
    Flowable<HttpResultBean<AdBean>> getAd(@QueryMap HashMap<String, String> map);

    @GET("api/user")
    Flowable<HttpResultBean<MeData>> getMeData(@QueryMap HashMap<String, String> map);

    /**
     * This is the only endpoint whose data is a JSON array, so it uses HttpResultListBean.
     */
    @GET("api/kefu")
    Flowable<HttpResultListBean<KeFuBean>> getKeFu(@QueryMap HashMap<String, String> map);

    /**
     * The three user-update calls (nickname, avatar, bind_member) each return only a String as
     * data.
     */
    @FormUrlEncoded
    @POST("api/user/nickname")
    Flowable<HttpResultBean<String>> editNickname(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("api/user/avatar")
    Flowable<HttpResultBean<String>> editAvatar(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("api/user/bind_member")
    Flowable<HttpResultBean<String>> bindMember(@FieldMap HashMap<String, String> map);
}
