// Stand-in for the helper library com.hzbf.msrlib (not served by any registry): JSON through Gson.
package com.hzbf.msrlib.utils;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String GsonString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> List<T> GsonToList2(String json, Class<T[]> cls) {
        return Arrays.asList(GSON.fromJson(json, cls));
    }
}
