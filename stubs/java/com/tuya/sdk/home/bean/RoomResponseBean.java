// Stand-in for the vendor IoT SDK (not served by any registry): a room's order as the cloud answers it.
package com.tuya.sdk.home.bean;

public class RoomResponseBean {
    private long id;
    private int displayOrder;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }
}
