// Stand-in for the vendor IoT SDK (not served by any registry): an account a device is shared with.
package com.tuya.smart.home.sdk.bean;

public class SharedUserInfoBean {
    private long memeberId;
    private String remarkName;
    private String mobile;
    private String iconUrl;

    public long getMemeberId() {
        return memeberId;
    }

    public void setMemeberId(long memeberId) {
        this.memeberId = memeberId;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
