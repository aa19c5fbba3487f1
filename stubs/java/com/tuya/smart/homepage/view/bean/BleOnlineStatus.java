// Stand-in for the vendor home-page bundle (not served by any registry): the Bluetooth badge of a home-page card.
package com.tuya.smart.homepage.view.bean;

public enum BleOnlineStatus {
    INVISIBLE, BLE_ONLINE, BLE_OFFLINE
}
