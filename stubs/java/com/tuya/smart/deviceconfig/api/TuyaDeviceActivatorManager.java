// Stand-in for the vendor IoT SDK (not served by any registry): pairing; it adds one simulated switch to the home and
// shows it on the result page.
package com.tuya.smart.deviceconfig.api;

import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.home.sdk.StandInStore;
import com.tuya.smart.sdk.bean.DeviceBean;

public class TuyaDeviceActivatorManager {
    public static void startDeviceActiveAction(Activity activity, long homeId, ITuyaDeviceActiveListener listener) {
        DeviceBean device = StandInStore.addSimulatedDevice(homeId);
        if (device == null) {
            listener.onExitConfigBiz();
        } else {
            DeviceActivatorActivity.listener = listener;
            activity.startActivity(new Intent(activity, DeviceActivatorActivity.class).putExtra("devId", device.getDevId()));
        }
    }
}
