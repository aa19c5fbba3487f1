/*
 * Banner entry built in code; only the id can be read back, because the other fields have no
 * getters.
 */
package com.belrivan.smart.bean;

/**
 * 轮播图；id 为本地图片资源
 */
public class BannerBean {
    private String imageUrl;
    private String title;
    private int id;

    public BannerBean(String imageUrl, String title, int id) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
