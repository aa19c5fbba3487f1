// Stand-in for the vendor common business bundle (not served by any registry): device status events.
package com.tuya.smart.commonbiz.api;

public interface OnDeviceStatusListener {
    void onStatusChanged(String devId, boolean online);

    void onDevInfoUpdate(String devId);

    void onDpUpdate(String devId, String dps);
}
