// Stand-in for the vendor IoT SDK (not served by any registry): the Bluetooth mesh registry API that the project's BlueMeshRepository implements.
package com.tuya.sdk.bluetooth;

import com.tuya.smart.sdk.bean.BlueMeshBean;

import java.util.List;

public interface BlueMeshApi {
    void updateBuleMesh(List<BlueMeshBean> blueMeshBeans);

    void addBlueMesh(BlueMeshBean blueMeshBean);

    void removeBlueMesh(String meshId);

    BlueMeshBean getBlueMeshBean(String meshId);

    List<BlueMeshBean> getBlueMeshList();

    void onDestroy();
}
