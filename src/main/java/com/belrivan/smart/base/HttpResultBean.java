/*
 * Gson fills these fields from the server JSON; the class has getters only and no setters.
 */
package com.belrivan.smart.base;

/**
 * 接口返回结构 {code, msg, data}，code 为 200 时成功
 */
public class HttpResultBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
