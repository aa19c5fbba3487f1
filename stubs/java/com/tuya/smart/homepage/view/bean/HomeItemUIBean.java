// Stand-in for the vendor home-page bundle (not served by any registry): one card of the home page.
package com.tuya.smart.homepage.view.bean;

import com.tuya.smart.homepage.utils.ConfigUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeItemUIBean {
    private final List<Long> roomBelongList = new ArrayList<>();
    private boolean online;
    private String statusTip;
    private String roomBelong;
    private Boolean switchOn;
    private String displayDps;

    public static boolean isDevice(String uiId) {
        return ConfigUtil.isDevice(uiId);
    }

    public static boolean isGroup(String uiId) {
        return ConfigUtil.isGroup(uiId);
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getStatusTip() {
        return statusTip;
    }

    public void setStatusTip(String statusTip) {
        this.statusTip = statusTip;
    }

    public List<Long> getRoomBelongList() {
        return roomBelongList;
    }

    public String getRoomBelong() {
        return roomBelong;
    }

    public void setRoomBelong(String roomBelong) {
        this.roomBelong = roomBelong;
    }

    public void setSwitchOn(Boolean switchOn) {
        this.switchOn = switchOn;
    }

    public void setDisplayDps(String displayDps) {
        this.displayDps = displayDps;
    }
}
