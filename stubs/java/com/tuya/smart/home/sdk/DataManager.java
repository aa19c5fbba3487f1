// Stand-in for the vendor IoT SDK (not served by any registry): the synchronous view of the store (always the current state).
package com.tuya.smart.home.sdk;

import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.ArrayList;
import java.util.List;

class DataManager implements ITuyaHomeDataManager {
    @Override
    public HomeBean getHomeBean(long homeId) {
        return StandInStore.home(homeId);
    }

    @Override
    public DeviceBean getDeviceBean(String devId) {
        return StandInStore.devices.get(devId);
    }

    @Override
    public RoomBean getDeviceRoomBean(String devId) {
        return StandInStore.roomOf(StandInStore.devices.get(devId));
    }

    @Override
    public RoomBean getGroupRoomBean(long groupId) {
        return StandInStore.roomOf(StandInStore.group(groupId));
    }

    @Override
    public List<RoomBean> getHomeRoomList(long homeId) {
        HomeBean home = StandInStore.homes.get(homeId);
        return home == null ? new ArrayList<>() : home.getRooms();
    }

    @Override
    public List<DeviceBean> getRoomDeviceList(long roomId) {
        RoomBean room = StandInStore.room(roomId);
        return room == null ? new ArrayList<>() : room.getDeviceList();
    }

    @Override
    public List<GroupBean> getRoomGroupList(long roomId) {
        RoomBean room = StandInStore.room(roomId);
        return room == null ? new ArrayList<>() : room.getGroupList();
    }

    @Override
    public GroupBean getGroupBean(long groupId) {
        return StandInStore.group(groupId);
    }

    @Override
    public List<DeviceBean> getGroupDeviceList(long groupId) {
        List<DeviceBean> list = StandInStore.groupDevices.get(groupId);
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    public ProductBean getProductBean(String productId) {
        return StandInStore.products.get(productId);
    }

    @Override
    public RoomBean getRoomBean(long roomId) {
        return StandInStore.room(roomId);
    }

    @Override
    public List<DeviceBean> getHomeDeviceList(long homeId) {
        HomeBean home = StandInStore.homes.get(homeId);
        return home == null ? new ArrayList<>() : home.getDeviceList();
    }

    @Override
    public List<GroupBean> getHomeGroupList(long homeId) {
        HomeBean home = StandInStore.homes.get(homeId);
        return home == null ? new ArrayList<>() : home.getGroupList();
    }
}
