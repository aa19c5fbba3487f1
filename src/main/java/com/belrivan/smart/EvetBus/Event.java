/*
 * Groups the EventBus message types passed between screens; each nested class is a signal, and
 * only two of them carry data.
 */
package com.belrivan.smart.EvetBus;

/**
 * EventBus 事件
 */
public class Event {

    /**
     * 刷新首页家庭和设备；groupId 不为 0 时打开该群组面板
     */
    public static class RefreshHomeAndDevices {
        public Long groupId = 0L;
    }

    public static class RefreshAuto {
    }

    public static class RefreshRoomList {
    }

    public static class ShowTabbar {
        /**
         * True shows the tab bar and false hides it; the constructor sets it.
         */
        public boolean isShow;

        public ShowTabbar(boolean isShow) {
            this.isShow = isShow;
        }
    }

    public static class ExitLogin {
    }

    public static class RefreshFamilyList {
    }

    public static class RefreshWeather {
    }

    public static class RefreshRNDevcesUI {
    }

    public static class RefreshDevicesShowGG {
    }

    public static class RefreshRoomDevicesList {
    }
}
