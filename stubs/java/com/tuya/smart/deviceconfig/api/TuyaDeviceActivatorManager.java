// Stand-in for the vendor IoT SDK (not served by any registry): pairing; it adds one simulated switch to the home and reports it.
package com.tuya.smart.deviceconfig.api;

import android.app.Activity;

import com.tuya.smart.home.sdk.StandInStore;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Collections;

public class TuyaDeviceActivatorManager {
    public static void startDeviceActiveAction(Activity activity, long homeId, ITuyaDeviceActiveListener listener) {
        DeviceBean device = StandInStore.addSimulatedDevice(homeId);
        if (device == null) {
            listener.onExitConfigBiz();
        } else {
            listener.onDevicesAdd(Collections.singletonList(device.getDevId()));
        }
    }
}
