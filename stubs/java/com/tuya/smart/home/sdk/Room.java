// Stand-in for the vendor IoT SDK (not served by any registry): one room: its name and which devices and groups are in it, in what order.
package com.tuya.smart.home.sdk;

import com.tuya.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.interior.enums.BizParentTypeEnum;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

public class Room {
    private final long roomId;

    Room(long roomId) {
        this.roomId = roomId;
    }

    /**
     * In this stub the device is moved between rooms in memory and the callback runs at once,
     * unlike the Tuya SDK, which sends the change to its cloud and answers later.
     */
    public void addDevice(String devId, IResultCallback callback) {
        HomeBean home = StandInStore.homeOfRoom(roomId);
        DeviceBean device = StandInStore.devices.get(devId);
        if (home == null || !home.getDeviceList().contains(device)) {
            callback.onError("DEVICE_NOT_EXIST", "设备不在该家庭中");
            return;
        }
        leaveRooms(home, device);
        RoomBean room = StandInStore.room(home, roomId);
        device.setDisplayOrder(room.getDeviceList().size() + room.getGroupList().size());
        room.getDeviceList().add(device);
        callback.onSuccess();
        StandInStore.infoUpdated(devId);
    }

    public void removeDevice(String devId, IResultCallback callback) {
        StandInStore.room(roomId).getDeviceList().remove(StandInStore.devices.get(devId));
        callback.onSuccess();
        StandInStore.infoUpdated(devId);
    }

    public void moveDevGroupListFromRoom(List<DeviceAndGroupInRoomBean> list, IResultCallback callback) {
        HomeBean home = StandInStore.homeOfRoom(roomId);
        RoomBean room = StandInStore.room(home, roomId);
        room.getDeviceList().clear();
        room.getGroupList().clear();
        for (DeviceAndGroupInRoomBean item : list) {
            if (item.getType() == BizParentTypeEnum.GROUP.getType()) {
                for (GroupBean g : home.getGroupList()) {
                    if (String.valueOf(g.getId()).equals(item.getId())) {
                        leaveRooms(home, g);
                        g.setDisplayOrder(room.getDeviceList().size() + room.getGroupList().size());
                        room.getGroupList().add(g);
                    }
                }
            } else {
                DeviceBean d = StandInStore.devices.get(item.getId());
                if (home.getDeviceList().contains(d)) {
                    leaveRooms(home, d);
                    d.setDisplayOrder(room.getDeviceList().size() + room.getGroupList().size());
                    room.getDeviceList().add(d);
                }
            }
        }
        callback.onSuccess();
    }

    private static void leaveRooms(HomeBean home, Object deviceOrGroup) {
        for (RoomBean r : home.getRooms()) {
            r.getDeviceList().remove(deviceOrGroup);
            r.getGroupList().remove(deviceOrGroup);
        }
    }

    public void updateRoom(String name, IResultCallback callback) {
        StandInStore.room(roomId).setName(name);
        callback.onSuccess();
    }
}
