// Stand-in for the vendor IoT SDK (not served by any registry): extra data of a scene condition.
package com.tuya.smart.home.sdk.bean.scene;

public class ConditionExtraInfoBean {
    private long timeWindow;

    public long getTimeWindow() {
        return timeWindow;
    }

    public void setTimeWindow(long timeWindow) {
        this.timeWindow = timeWindow;
    }
}
