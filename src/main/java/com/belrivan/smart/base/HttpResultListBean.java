/*
 * Same envelope as HttpResultBean but with a list as data; RxUtil's list helper schedules calls
 * that return it.
 */
package com.belrivan.smart.base;

import java.util.List;

/**
 * 接口返回结构 {code, msg, data:[...]}，code 为 200 时成功
 */
public class HttpResultListBean<T> {
    private int code;
    private String msg;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }
}
