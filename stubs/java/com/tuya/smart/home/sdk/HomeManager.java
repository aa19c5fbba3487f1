// Stand-in for the vendor IoT SDK (not served by any registry): the signed-in user's homes.
package com.tuya.smart.home.sdk;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

public class HomeManager {
    /** Answers a moment later on the main thread, as the cloud does: callers finish their own set-up first. */
    public void queryHomeList(ITuyaGetHomeListCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (StandInStore.current == null) {
                callback.onError("NOT_LOGIN", "未登录");
                return;
            }
            List<HomeBean> list = new ArrayList<>();
            for (HomeBean h : StandInStore.homes.values()) {
                if (StandInStore.member(h.getHomeId(), StandInStore.current.getUid()) != null) {
                    list.add(StandInStore.home(h.getHomeId()));
                }
            }
            callback.onSuccess(list);
        });
    }

    /**
     * In this stub the home and its rooms are built in memory and the callback runs before the
     * method returns, unlike the Tuya SDK, which creates the home through its cloud and answers
     * later.
     */
    public void createHome(String name, double lon, double lat, String geoName, List<String> rooms, ITuyaHomeResultCallback callback) {
        HomeBean home = new HomeBean();
        home.setHomeId(StandInStore.nextId());
        home.setName(name);
        home.setLon(lon);
        home.setLat(lat);
        home.setGeoName(geoName);
        for (String roomName : rooms) {
            RoomBean room = new RoomBean();
            room.setRoomId(StandInStore.nextId());
            room.setName(roomName);
            room.setDisplayOrder(home.getRooms().size());
            home.getRooms().add(room);
        }
        StandInStore.homes.put(home.getHomeId(), home);
        addMember(home.getHomeId(), 2);
        callback.onSuccess(StandInStore.home(home.getHomeId()));
    }

    public void joinHomeByInviteCode(String code, IResultCallback callback) {
        Long homeId = StandInStore.invitations.get(code.trim());
        if (homeId == null || !StandInStore.homes.containsKey(homeId)) {
            callback.onError("INVITATION_INVALID", "邀请码无效");
        } else if (StandInStore.member(homeId, StandInStore.current.getUid()) != null) {
            callback.onError("MEMBER_EXIST", "你已是该家庭成员");
        } else {
            addMember(homeId, 0);
            callback.onSuccess();
        }
    }

    private void addMember(long homeId, int role) {
        MemberBean member = new MemberBean();
        member.setMemberId(StandInStore.nextId());
        member.setHomeId(homeId);
        member.setUid(StandInStore.current.getUid());
        member.setNickName(StandInStore.current.getNickName());
        member.setHeadPic(StandInStore.current.getHeadPic());
        member.setAccount(StandInStore.current.getUsername());
        member.setRole(role);
        member.setAdmin(role > 0);
        StandInStore.members.add(member);
    }
}
