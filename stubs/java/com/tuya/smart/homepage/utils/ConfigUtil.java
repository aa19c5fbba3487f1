// Stand-in for the vendor home-page bundle (not served by any registry): the home-page UI ids of devices ("dev_" + devId) and groups ("group_" + groupId).
package com.tuya.smart.homepage.utils;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

public class ConfigUtil {
    private static final String DEVICE = "dev_";
    private static final String GROUP = "group_";

    public static String generateUIBeanID(DeviceBean device) {
        return DEVICE + device.getDevId();
    }

    public static String generateUIBeanID(GroupBean group) {
        return GROUP + group.getId();
    }

    public static boolean isDevice(String uiId) {
        return uiId != null && uiId.startsWith(DEVICE);
    }

    public static boolean isGroup(String uiId) {
        return uiId != null && uiId.startsWith(GROUP);
    }

    public static String parseDevIdFromUIBeanId(String uiId) {
        return isDevice(uiId) ? uiId.substring(DEVICE.length()) : null;
    }

    public static long parseGroupIdFromUIBeanId(String uiId) {
        return isGroup(uiId) ? Long.parseLong(uiId.substring(GROUP.length())) : -1;
    }

    public static String getClientId(DeviceBean device) {
        return device.getDevId();
    }

    public static String getClientId(GroupBean group) {
        return String.valueOf(group.getId());
    }
}
