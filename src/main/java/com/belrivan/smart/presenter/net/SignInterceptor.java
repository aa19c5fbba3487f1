/*
 * Implements an OkHttp interceptor that sits on every call passing through its chain and adds an
 * "Authori-zation" bearer header built from CacheUtil.getToken() before proceeding. Before
 * sending, it collects GET query parameters or POST form fields into a key-sorted map,
 * substituting "Empty" for blank values. After the response arrives it reads the whole body into a
 * string, which in debug builds is logged (together with the request) in Logcat-sized chunks. It
 * then returns a rebuilt response carrying a fresh text/plain body made from that string. The
 * static decrypt helper is separate: it AES/CBC-decrypts Base64 text.
 */
package com.belrivan.smart.presenter.net;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.belrivan.smart.application.MyApplication;
import com.belrivan.smart.utils.CacheUtil;
import com.hzbf.msrlib.utils.CommonUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class SignInterceptor implements Interceptor {
    /**
     * Default charset for the debug request log, used when the request body's content type names
     * no charset.
     */
    private final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Base64-decodes encryptData and decrypts it with AES/CBC/PKCS5 padding, using the UTF-8 bytes
     * of key and iv directly, so the key must be 16, 24 or 32 bytes and the iv 16 bytes or init
     * throws; the plaintext bytes are turned into a String with the platform default charset.
     */
    private static String decrypt(String key, String iv, String encryptData) {
        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
            byte[] result = cipher.doFinal(Base64.decode(encryptData, Base64.DEFAULT));
            return new String(result);
        } catch (Exception e) {
            // Any failure (bad Base64, wrong key or iv length, bad padding) is logged here and the
            // method falls through to the fixed "{code:-1}" string instead of throwing.
            Log.e("http_", e.getMessage(), e);
        }
        return "{code:-1}";
    }

    /**
     * Log tag for response chunks; its 17-character length is subtracted when sizing each chunk.
     */
    String tag = "http_response--->";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // TreeMap keeps parameter names in sorted order; a name seen twice keeps the last value
        // put.
        Map<String, String> map = new TreeMap<>();
        String method = chain.request().method();
        if ("GET".equalsIgnoreCase(method)) {
            HttpUrl url = chain.request().url();
            if (url.querySize() > 0) {
                for (String name : url.queryParameterNames()) {
                    String value = url.queryParameter(name);
                    // For GET, null or whitespace-only values become "Empty" and others are
                    // trimmed, e.g. "?a=&b= x " yields a=Empty, b=x; queryParameter returns only
                    // the first value of a repeated name.
                    if (value == null || TextUtils.isEmpty(value.trim())) {
                        value = "Empty";
                    } else {
                        value = value.trim();
                    }
                    map.put(name, value);
                }
            }
        } else if ("POST".equalsIgnoreCase(method)) {
            RequestBody body = chain.request().body();
            if (body instanceof FormBody) {
                FormBody fb = (FormBody) body;
                for (int i = 0; i < fb.size(); i++) {
                    // For POST forms, only a truly empty value becomes "Empty"; unlike the GET
                    // branch, values are not trimmed, so " " is stored as is.
                    if (TextUtils.isEmpty(fb.value(i))) {
                        map.put(fb.name(i), "Empty");
                    } else {
                        map.put(fb.name(i), fb.value(i));
                    }
                }
            } else if (body instanceof MultipartBody) {
            }
        }
        // addHeader appends, so a header of the same name already on the request is kept alongside
        // this one.
        Request.Builder builder = chain.request().newBuilder();
        builder.addHeader("Authori-zation", "Bearer " + CacheUtil.getToken());
        Request request = builder.build();
        Response originalResponse = chain.proceed(request);
        // The "n" response header is trimmed; a missing or blank header leaves n null.
        String value = originalResponse.header("n");
        String n = null;
        if (value != null) {
            if (!TextUtils.isEmpty(value.trim())) {
                n = value.trim();
            }
        }

        // 发送请求日志
        if (CommonUtils.isApkInDebug(MyApplication.getContext())) {
            // Writing the body into a Buffer serialises it for logging only; the request already
            // sent is not changed.
            String bodyString = null;
            RequestBody body = request.body();
            if (body != null) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                Charset charset = UTF8;
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    // A content type without a charset parameter falls back to UTF8.
                    charset = contentType.charset(UTF8);
                }
                if (charset != null) {
                    bodyString = buffer.readString(charset);
                }
            }
            // The bearer token is masked before the headers are logged
            Log.e("http_request--->", String.format(Locale.CHINA, "发送请求\nmethod：%s\nurl：%s\nheaders: %sbody：%s", request.method(), request.url(),
                    request.headers().newBuilder().set("Authori-zation", "Bearer ***").build(), bodyString));
        }

        ResponseBody responseBody = originalResponse.body();
        // string() reads the entire body into memory and consumes it, which is why a new body is
        // created below; a response with no body throws NullPointerException here.
        String json = Objects.requireNonNull(responseBody).string();
        if (CommonUtils.isApkInDebug(MyApplication.getContext())) {
            long t1 = System.nanoTime();
            // With the 17-character tag this gives 1984 characters per chunk, e.g. a
            // 5000-character body logs as 1984, 1984 and 1032 characters.
            int chunkSize = 2001 - tag.length();
            // Logcat truncates long lines, so the response is logged in chunks
            String remaining = json;
            while (remaining.length() > chunkSize) {
                String chunk = remaining.substring(0, chunkSize);
                remaining = remaining.substring(chunkSize);
                Log.e(tag, chunk);
            }
            Log.e(tag, remaining);
        }
        // The consumed body is replaced by one built from json, always typed text/plain UTF-8
        // whatever the server sent.
        MediaType type = MediaType.parse("text/plain; charset=utf-8");
        ResponseBody rBody = ResponseBody.create(type, json);

        // newBuilder keeps the original status, headers and request; only the body is swapped.
        Response response = originalResponse.newBuilder().body(rBody).build();
        response.close();
        return response;
    }


}
