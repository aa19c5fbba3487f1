/*
 * Read-only holder for one entry of the getKeFu reply list.
 */
package com.belrivan.smart.bean;

/**
 * 客服联系方式
 */
public class KeFuBean {
    private String weixin;
    private String mobile;

    public String getWeixin() {
        return weixin;
    }

    public String getMobile() {
        return mobile;
    }
}
