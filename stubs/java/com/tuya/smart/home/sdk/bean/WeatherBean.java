// Stand-in for the vendor IoT SDK (not served by any registry): the weather at a home.
package com.tuya.smart.home.sdk.bean;

public class WeatherBean {
    private String iconUrl;
    private String condition;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }
}
