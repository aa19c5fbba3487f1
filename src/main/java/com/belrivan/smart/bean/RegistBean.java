package com.belrivan.smart.bean;

/**
 * 注册接口的返回数据，页面不读取其中字段
 */
public class RegistBean {
}
