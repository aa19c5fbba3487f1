/*
 * Builds the network cache path, a NetCache folder under the app cache directory, once when the
 * class loads, so MyApplication's instance must already be set.
 */
package com.belrivan.smart.application;

import java.io.File;

public class Constants {

    /**
     * 网络请求缓存目录
     */
    public static final String PATH_CACHE = MyApplication.getInstance().getCacheDir().getAbsolutePath() + File.separator + "NetCache";
}
