// Stand-in for the vendor IoT SDK (not served by any registry): pairing listener.
package com.tuya.smart.deviceconfig.api;

import java.util.List;

public interface ITuyaDeviceActiveListener {
    void onDevicesAdd(List<String> devIds);
    void onRoomDataUpdate();
    void onOpenDevicePanel(String devId);
    void onExitConfigBiz();
}
