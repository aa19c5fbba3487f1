// Stand-in for the vendor IoT SDK (not served by any registry): the device plugin; its data is the devices of a mesh.
package com.tuya.smart.interior.api;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public interface ITuyaDevicePlugin {
    DeviceData getDataInstance();

    interface DeviceData {
        List<DeviceBean> getMeshDeviceList(String meshId);
    }
}
