/*
 * Looks up Glide's disk cache for a URL on behalf of the picture library's cache-engine interface.
 * One lazily created instance is shared.
 */
package com.belrivan.smart.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

/**
 * 取 Glide 磁盘缓存中该地址的文件路径，没有缓存时返回 ""
 */
public class GlideCacheEngine implements CacheResourcesEngine {

    private static GlideCacheEngine instance;

    /**
     * Created on the first call and reused afterwards.
     */
    public static GlideCacheEngine createCacheEngine() {
        if (instance == null) {
            instance = new GlideCacheEngine();
        }
        return instance;
    }

    @Override
    public String onCachePath(Context context, String url) {
        try {
            // onlyRetrieveFromCache makes the request fail instead of downloading, and get()
            // blocks the calling thread until Glide answers.
            File file = Glide.with(context).downloadOnly().load(url).onlyRetrieveFromCache(true).submit().get();
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }
}
