// Stand-in for the vendor IoT SDK (not served by any registry): one weather value.
package com.tuya.smart.home.sdk.bean;

public class DashBoardBean {
    private String name;
    private String value;
    private String unit;
    private String icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getIcon() {
        return icon;
    }
}
