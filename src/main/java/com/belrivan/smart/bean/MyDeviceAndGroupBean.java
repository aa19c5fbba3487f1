/*
 * Mutable list item that stands for either a device or a group. It carries a name, an icon URL and
 * two separate ordering values. Each field has its own setter, and no setter changes any other
 * field.
 */
package com.belrivan.smart.bean;

/**
 * 设备或群组列表项；grop 为 true 时是群组，用 groupId，否则用 devId
 */
public class MyDeviceAndGroupBean {
    private boolean grop;
    /**
     * A long that defaults to 0 when the item is not a group.
     */
    private long groupId;
    private String devId;
    /**
     * Kept separate from homeDisplayOrder; neither setter changes the other, so each order is
     * stored on its own.
     */
    private int displayOrder;
    private int homeDisplayOrder;
    private String iconUrl;
    private String name;

    public boolean isGrop() {
        return grop;
    }

    public void setGrop(boolean grop) {
        this.grop = grop;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getHomeDisplayOrder() {
        return homeDisplayOrder;
    }

    public void setHomeDisplayOrder(int homeDisplayOrder) {
        this.homeDisplayOrder = homeDisplayOrder;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
