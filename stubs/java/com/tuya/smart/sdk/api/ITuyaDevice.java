// Stand-in for the vendor IoT SDK (not served by any registry): control of one device.
package com.tuya.smart.sdk.api;

import java.io.File;
import java.util.List;

public interface ITuyaDevice {
    void publishDps(String dps, IResultCallback callback);

    void getInitiativeQueryDpsInfoWithDpsArray(List<Integer> dpIds, IResultCallback callback);

    void removeDevice(IResultCallback callback);

    void resetFactory(IResultCallback callback);

    void registerDevListener(IDevListener listener);

    void unRegisterDevListener();

    void renameDevice(String name, IResultCallback callback);

    void updateIcon(File image, IResultCallback callback);
}
