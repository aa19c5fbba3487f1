// Stand-in for the vendor IoT SDK (not served by any registry): the one in-process store behind the cloud, sign-in and device stand-ins.
package com.tuya.smart.home.sdk;

import android.util.Log;

import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public final class StandInStore {
    static final String TAG = "SdkStandIn";
    static final String SWITCH_PRODUCT = "standin_switch";

    static final List<User> users = new ArrayList<>();
    static final Map<String, String> passwords = new HashMap<>();
    static final Map<String, User> wechatUsers = new HashMap<>();
    static final Map<String, String> codes = new HashMap<>();
    static User current;
    static final Map<Long, HomeBean> homes = new LinkedHashMap<>();
    static final List<MemberBean> members = new ArrayList<>();
    static final Map<String, Long> invitations = new HashMap<>();
    static final Map<String, DeviceBean> devices = new HashMap<>();
    static final Map<String, ProductBean> products = new HashMap<>();
    static final Map<Long, List<DeviceBean>> groupDevices = new HashMap<>();
    static final Map<Long, List<SceneBean>> scenes = new HashMap<>();
    static final List<Share> shares = new ArrayList<>();
    static final Map<String, List<IDevListener>> listeners = new HashMap<>();
    private static final Random random = new Random();
    private static long lastId = System.currentTimeMillis();

    static {
        ProductBean product = new ProductBean();
        product.setWifi(true);
        product.setCategory("kg");
        products.put(SWITCH_PRODUCT, product);
    }

    static class Share {
        final String devId;
        final String uid;
        final SharedUserInfoBean info;

        Share(String devId, String uid, SharedUserInfoBean info) {
            this.devId = devId;
            this.uid = uid;
            this.info = info;
        }
    }

    /** Pairing: adds one simulated switch (boolean dp "1") to the home; null when there is no such home. */
    public static DeviceBean addSimulatedDevice(long homeId) {
        HomeBean home = homes.get(homeId);
        if (home == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        DeviceBean device = new DeviceBean();
        device.setDevId("vdev" + nextId());
        device.setName("智能开关" + (home.getDeviceList().size() + 1));
        device.setProductId(SWITCH_PRODUCT);
        device.setProductBean(products.get(SWITCH_PRODUCT));
        device.setCategory(products.get(SWITCH_PRODUCT).getCategory());
        device.setWifiDevice(true);
        device.setIsOnline(true);
        device.getDps().put("1", false);
        device.setDpMaxTime(now);
        device.setTime(now / 1000);
        device.setHomeDisplayOrder(home.getDeviceList().size() + home.getGroupList().size());
        devices.put(device.getDevId(), device);
        home.getDeviceList().add(device);
        return device;
    }

    static long nextId() {
        return ++lastId;
    }

    static User user(String account) {
        for (User u : users) {
            if (account.equals(u.getMobile()) || account.equalsIgnoreCase(u.getEmail())) {
                return u;
            }
        }
        return null;
    }

    static void sendCode(String account) {
        // The six-digit code is only written to the log in this stub and never delivered to the
        // phone or mailbox as the real service does.
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(account, code);
        Log.i(TAG, "verification code for " + account + ": " + code);
    }

    static boolean checkCode(String account, String code) {
        if (code == null || !code.equals(codes.get(account))) {
            return false;
        }
        codes.remove(account);
        return true;
    }

    static MemberBean member(long homeId, String uid) {
        for (MemberBean m : members) {
            if (m.getHomeId() == homeId && m.getUid().equals(uid)) {
                return m;
            }
        }
        return null;
    }

    static MemberBean member(long memberId) {
        for (MemberBean m : members) {
            if (m.getMemberId() == memberId) {
                return m;
            }
        }
        return null;
    }

    /** The home as the signed-in user sees it: their role and the devices shared with them. */
    static HomeBean home(long homeId) {
        HomeBean home = homes.get(homeId);
        if (home != null && current != null) {
            MemberBean me = member(homeId, current.getUid());
            home.setRole(me == null ? -1 : me.getRole());
            home.getSharedDeviceList().clear();
            for (Share s : shares) {
                if (s.uid.equals(current.getUid()) && devices.containsKey(s.devId)) {
                    home.getSharedDeviceList().add(devices.get(s.devId));
                }
            }
        }
        return home;
    }

    static HomeBean homeOf(Object deviceOrGroup) {
        for (HomeBean h : homes.values()) {
            if (h.getDeviceList().contains(deviceOrGroup) || h.getGroupList().contains(deviceOrGroup)) {
                return h;
            }
        }
        return null;
    }

    static RoomBean roomOf(Object deviceOrGroup) {
        for (HomeBean h : homes.values()) {
            for (RoomBean r : h.getRooms()) {
                if (r.getDeviceList().contains(deviceOrGroup) || r.getGroupList().contains(deviceOrGroup)) {
                    return r;
                }
            }
        }
        return null;
    }

    static HomeBean homeOfRoom(long roomId) {
        for (HomeBean h : homes.values()) {
            if (room(h, roomId) != null) {
                return h;
            }
        }
        return null;
    }

    static RoomBean room(HomeBean home, long roomId) {
        for (RoomBean r : home.getRooms()) {
            if (r.getRoomId() == roomId) {
                return r;
            }
        }
        return null;
    }

    static RoomBean room(long roomId) {
        HomeBean home = homeOfRoom(roomId);
        return home == null ? null : room(home, roomId);
    }

    static GroupBean group(long groupId) {
        for (HomeBean h : homes.values()) {
            for (GroupBean g : h.getGroupList()) {
                if (g.getId() == groupId) {
                    return g;
                }
            }
        }
        return null;
    }

    static List<IDevListener> listeners(String devId) {
        List<IDevListener> list = listeners.get(devId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    static void infoUpdated(String devId) {
        for (IDevListener l : listeners(devId)) {
            l.onDevInfoUpdate(devId);
        }
    }

    static void publish(DeviceBean device, Map<String, Object> dps) {
        device.getDps().putAll(dps);
        device.setDpMaxTime(System.currentTimeMillis());
        String json = new JSONObject(dps).toString();
        for (IDevListener l : listeners(device.getDevId())) {
            l.onDpUpdate(device.getDevId(), json);
        }
    }

    static void removeDevice(DeviceBean device) {
        HomeBean home = homeOf(device);
        if (home != null) {
            home.getDeviceList().remove(device);
            for (RoomBean r : home.getRooms()) {
                r.getDeviceList().remove(device);
            }
        }
        for (List<DeviceBean> list : groupDevices.values()) {
            list.remove(device);
        }
        devices.remove(device.getDevId());
        shares.removeIf(s -> s.devId.equals(device.getDevId()));
        for (IDevListener l : listeners(device.getDevId())) {
            l.onRemoved(device.getDevId());
        }
    }
}
