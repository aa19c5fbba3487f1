// Stand-in for the vendor IoT SDK (not served by any registry): the synchronous view of the current homes, rooms, devices and groups.
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.List;

public interface ITuyaHomeDataManager {
    HomeBean getHomeBean(long homeId);

    DeviceBean getDeviceBean(String devId);

    RoomBean getDeviceRoomBean(String devId);

    RoomBean getGroupRoomBean(long groupId);

    List<RoomBean> getHomeRoomList(long homeId);

    List<DeviceBean> getRoomDeviceList(long roomId);

    List<GroupBean> getRoomGroupList(long roomId);

    GroupBean getGroupBean(long groupId);

    List<DeviceBean> getGroupDeviceList(long groupId);

    ProductBean getProductBean(String productId);

    RoomBean getRoomBean(long roomId);

    List<DeviceBean> getHomeDeviceList(long homeId);

    List<GroupBean> getHomeGroupList(long homeId);
}
