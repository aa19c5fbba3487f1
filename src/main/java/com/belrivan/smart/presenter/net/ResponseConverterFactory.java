/*
 * Converts every Retrofit response body by parsing the same JSON text twice with one Gson: first
 * as a raw HttpResultBean to check code, then into the declared return type.
 */
package com.belrivan.smart.presenter.net;

import android.content.res.Resources;

import com.belrivan.smart.base.HttpResultBean;
import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 按文本读取返回体（内容类型被 SignInterceptor 改成 text/plain），code 不为 200 时抛 ResultException
 */
public class ResponseConverterFactory extends Converter.Factory {
    private final Gson gson = new Gson();

    public static ResponseConverterFactory create() {
        return new ResponseConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return body -> {
            // string() consumes the body, so the text is read once and kept for both parses.
            String json = body.string();
            HttpResultBean<?> result = gson.fromJson(json, HttpResultBean.class);
            if (result == null) {
                // A null parse result, which Gson gives when the text holds no JSON value, is
                // reported as Resources.NotFoundException rather than ResultException.
                throw new Resources.NotFoundException();
            }
            if (result.getCode() != 200) {
                throw new ResultException(result.getMsg());
            }
            // type is the full declared type, for example HttpResultBean<LoginActivityBean>, so
            // data is built as that bean and not as a generic map.
            return gson.fromJson(json, type);
        };
    }
}
