// Stand-in for the vendor IoT SDK (not served by any registry): a device product; its enum dps with their choices.
package com.tuya.smart.sdk.bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductBean {
    private long attribute;
    private boolean wifi;
    private String category;
    private final Map<String, List<String>> enumRanges = new HashMap<>();

    public long getAttribute() {
        return attribute;
    }

    public boolean hasWifi() {
        return wifi;
    }

    public void setWifi(boolean wifi) {
        this.wifi = wifi;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Map<String, List<String>> getEnumRanges() {
        return enumRanges;
    }
}
