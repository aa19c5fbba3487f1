// Stand-in for the vendor IoT SDK (not served by any registry): the SIG mesh registry API that the project's SigMeshRepository implements.
package com.tuya.sdk.bluetooth;

import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.List;

public interface SigMeshApi {
    void updateSigMesh(List<SigMeshBean> sigMeshBeans);

    void addSigMesh(SigMeshBean sigMeshBean);

    void removeSigMesh(String meshId);

    SigMeshBean getSigMeshBean(String meshId);

    List<SigMeshBean> getSigMeshList();

    void onDestroy();

    int getMeshState(String meshId);

    void notifyDeviceState(int state, String devId);

    void setDeviceState(int state, String devId);

    int getDeviceState(String devId);
}
