// Stand-in for the vendor IoT SDK (not served by any registry): one group of devices.
package com.tuya.smart.home.sdk;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.GroupBean;

public class Group {
    private final long groupId;

    Group(long groupId) {
        this.groupId = groupId;
    }

    /**
     * In this stub the group is dropped from the in-memory store and the callback runs at once,
     * unlike the Tuya SDK, which dismisses the group through its cloud.
     */
    public void dismissGroup(IResultCallback callback) {
        GroupBean group = StandInStore.group(groupId);
        if (group == null) {
            callback.onError("GROUP_NOT_EXIST", "群组不存在");
            return;
        }
        HomeBean home = StandInStore.homeOf(group);
        home.getGroupList().remove(group);
        for (RoomBean r : home.getRooms()) {
            r.getGroupList().remove(group);
        }
        StandInStore.groupDevices.remove(groupId);
        StandInStore.shares.removeIf(s -> s.devId.equals(String.valueOf(groupId)));
        callback.onSuccess();
    }
}
