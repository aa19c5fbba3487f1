/*
 * Stores app settings as key-value pairs in one MMKV instance with the ID "app", which every
 * method reopens by that ID. Generic typed save and get methods sit beside named wrappers for the
 * token, selected home, selected index, grid flag, tourist flag and a JSON home list.
 * saveSelectHomeId also pushes the home ID into the Tuya family service. clear and remove act on
 * the whole shared instance, so they affect the wrappers' keys too.
 */
package com.belrivan.smart.utils;

import android.text.TextUtils;

import com.hzbf.msrlib.utils.GsonUtil;
import com.tencent.mmkv.MMKV;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.ArrayList;
import java.util.List;

public class CacheUtil {

    public static void saveStringData(String key, String val) {
        MMKV mmkv = MMKV.mmkvWithID("app");
        mmkv.encode(key, val);
    }

    public static void saveIntData(String key, int val) {
        MMKV mmkv = MMKV.mmkvWithID("app");
        mmkv.encode(key, val);
    }
    public static int getIntData(String key) {
        MMKV mmkv = MMKV.mmkvWithID("app");
        // A key that was never saved reads as 0.
        return mmkv.decodeInt(key,0);
    }

    public static void saveToken(String token) {
        CacheUtil.saveStringData("token", token);
    }

    public static String getToken() {
        return CacheUtil.getStringData("token", "");
    }

    public static void saveSelectHomeId(long homeId) {
        // The family service's current home is set first, then the same ID is persisted;
        // getSelectHomeId reads back only the MMKV copy.
        AbsBizBundleFamilyService service = MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService.class.getName());
        service.setCurrentHomeId(homeId);
        MMKV mmkv = MMKV.mmkvWithID("app");
        mmkv.encode("homeId", homeId);

    }

    public static void saveSelectIndex(int index) {
        MMKV mmkv = MMKV.mmkvWithID("app");
        mmkv.encode("select_index", index);

    }

    public static int getSelectIndex() {
        MMKV mmkv = MMKV.mmkvWithID("app");
        return mmkv.decodeInt("select_index", 0);
    }

    public static long getSelectHomeId() {
        MMKV mmkv = MMKV.mmkvWithID("app");
        // Returns 0L when no home has been saved yet.
        return  mmkv.decodeLong("homeId", 0L);
    }

    public static void setGongge(boolean gongGe) {
        MMKV mmkv = MMKV.mmkvWithID("app");
        mmkv.encode("gong_ge", gongGe);
    }

    public static boolean getGongge() {
        MMKV mmkv = MMKV.mmkvWithID("app");
        return mmkv.decodeBool("gong_ge", false);
    }

    public static List<HomeBean> getAllHomeList() {
        // Expects a JSON array of HomeBean under "all_homebean"; an absent or empty value yields a
        // new empty list, for example "" gives [].
        String allHomeListStr = CacheUtil.getStringData("all_homebean", "");
        if (TextUtils.isEmpty(allHomeListStr)) {
            return new ArrayList<>();
        }

        try {
            // Parsing goes through the array class HomeBean[].class; any exception is logged and
            // also ends in an empty list.
            return GsonUtil.GsonToList2(allHomeListStr, HomeBean[].class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public static String getStringData(String key, String defaultVal){
        MMKV mmkv = MMKV.mmkvWithID("app");
        return mmkv.decodeString(key,defaultVal);
    }

    public static void saveBooleanData(String key, boolean val) {
        MMKV mmkv = MMKV.mmkvWithID("app");
        mmkv.encode(key, val);
    }

    public static void setTourist(boolean isTourist) {
        MMKV mmkv = MMKV.mmkvWithID("app");
        mmkv.encode("tourist", isTourist);
    }

    public static boolean isTourist() {
        MMKV mmkv = MMKV.mmkvWithID("app");
        return mmkv.decodeBool("tourist", false);
    }

    public static boolean getBooleanData(String key, boolean defaultVal) {
        MMKV mmkv = MMKV.mmkvWithID("app");
        return mmkv.decodeBool(key, defaultVal);
    }

    public static void clear() {
        MMKV mmkv = MMKV.mmkvWithID("app");
        // Wipes every key in the "app" instance, including the token, home ID and tourist flag.
        mmkv.clearAll();
    }

    public static void remove(String... keys) {
        MMKV mmkv = MMKV.mmkvWithID("app");
        // Removes only the named keys and leaves the rest untouched.
        mmkv.removeValuesForKeys(keys);
    }
}
