// Stand-in for the vendor IoT SDK (not served by any registry): a device product.
package com.tuya.smart.sdk.bean;

public class ProductBean {
    private long attribute;
    private boolean wifi;
    private String category;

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
}
