// Stand-in for the vendor IoT SDK (not served by any registry): one home: detail, rooms, groups, order, weather (derived from its coordinates).
package com.tuya.smart.home.sdk;

import com.tuya.smart.home.sdk.bean.DashBoardBean;
import com.tuya.smart.home.sdk.bean.DeviceAndGroupInHomeBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.bean.WeatherBean;
import com.tuya.smart.home.sdk.callback.IGetHomeWetherCallBack;
import com.tuya.smart.home.sdk.callback.IIGetHomeWetherSketchCallBack;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaRoomResultCallback;
import com.tuya.smart.interior.enums.BizParentTypeEnum;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Home {
    private static final String[] CONDITIONS = {"晴", "多云", "阴", "小雨"};
    private final long homeId;

    Home(long homeId) {
        this.homeId = homeId;
    }

    public void getHomeDetail(ITuyaHomeResultCallback callback) {
        HomeBean home = StandInStore.home(homeId);
        if (home == null) {
            callback.onError("HOME_NOT_EXIST", "家庭不存在");
        } else {
            callback.onSuccess(home);
        }
    }

    /**
     * The Tuya SDK fetches the weather for these coordinates from its cloud; this stub picks a
     * condition from the coordinates alone, so the same place always gets the same condition.
     */
    public void getHomeWeatherSketch(double lon, double lat, IIGetHomeWetherSketchCallBack callback) {
        WeatherBean bean = new WeatherBean();
        bean.setCondition(CONDITIONS[(int) Math.abs(Math.round(lon * 7 + lat * 13)) % CONDITIONS.length]);
        callback.onSuccess(bean);
    }

    /**
     * The values here are also computed from the home's stored coordinates instead of being
     * fetched from the Tuya cloud as the SDK does.
     */
    public void getHomeWeatherDetail(int limit, Map<String, Object> unit, IGetHomeWetherCallBack callback) {
        HomeBean home = StandInStore.homes.get(homeId);
        if (home == null) {
            callback.onFailure("HOME_NOT_EXIST", "家庭不存在");
            return;
        }
        double celsius = 30 - Math.abs(home.getLat()) * 0.5 + Math.abs(home.getLon()) % 5;
        boolean fahrenheit = Integer.valueOf(2).equals(unit.get("tempUnit"));
        List<DashBoardBean> list = new ArrayList<>();
        list.add(row("室外温度", Math.round(fahrenheit ? celsius * 9 / 5 + 32 : celsius), fahrenheit ? "°F" : "°C"));
        list.add(row("室外湿度", 30 + Math.round(Math.abs(home.getLon() + home.getLat())) % 60, "%"));
        list.add(row("PM2.5", 10 + Math.round(Math.abs(home.getLon() * home.getLat())) % 90, "μg/m³"));
        list.add(row("风速", Math.round(Math.abs(home.getLon() - home.getLat())) % 12, "m/s"));
        callback.onSuccess(list.subList(0, Math.min(limit, list.size())));
    }

    private static DashBoardBean row(String name, long value, String unit) {
        DashBoardBean bean = new DashBoardBean();
        bean.setName(name);
        bean.setValue(String.valueOf(value));
        bean.setUnit(unit);
        return bean;
    }

    public void addRoom(String name, ITuyaRoomResultCallback callback) {
        HomeBean home = StandInStore.homes.get(homeId);
        RoomBean room = new RoomBean();
        room.setRoomId(StandInStore.nextId());
        room.setName(name);
        room.setDisplayOrder(home.getRooms().size());
        home.getRooms().add(room);
        callback.onSuccess(room);
    }

    public void removeRoom(long roomId, IResultCallback callback) {
        HomeBean home = StandInStore.homes.get(homeId);
        home.getRooms().remove(StandInStore.room(home, roomId));
        callback.onSuccess();
    }

    public void sortRoom(List<Long> roomIds, IResultCallback callback) {
        HomeBean home = StandInStore.homes.get(homeId);
        List<RoomBean> sorted = new ArrayList<>();
        for (Long id : roomIds) {
            RoomBean room = StandInStore.room(home, id);
            if (room != null) {
                room.setDisplayOrder(sorted.size());
                sorted.add(room);
            }
        }
        home.getRooms().removeAll(sorted);
        sorted.addAll(home.getRooms());
        home.getRooms().clear();
        home.getRooms().addAll(sorted);
        callback.onSuccess();
    }

    public void updateHome(String name, double lon, double lat, String geoName, IResultCallback callback) {
        HomeBean home = StandInStore.homes.get(homeId);
        home.setName(name);
        home.setLon(lon);
        home.setLat(lat);
        home.setGeoName(geoName);
        callback.onSuccess();
    }

    public void dismissHome(IResultCallback callback) {
        HomeBean home = StandInStore.homes.get(homeId);
        for (DeviceBean d : new ArrayList<>(home.getDeviceList())) {
            StandInStore.removeDevice(d);
        }
        for (GroupBean g : home.getGroupList()) {
            StandInStore.groupDevices.remove(g.getId());
        }
        StandInStore.homes.remove(homeId);
        StandInStore.members.removeIf(m -> m.getHomeId() == homeId);
        StandInStore.scenes.remove(homeId);
        StandInStore.invitations.values().remove(homeId);
        callback.onSuccess();
    }

    public void queryDeviceListToAddGroup(long groupId, String productId, ITuyaResultCallback<List<GroupDeviceBean>> callback) {
        List<DeviceBean> members = StandInStore.groupDevices.get(groupId);
        List<GroupDeviceBean> list = new ArrayList<>();
        for (DeviceBean d : StandInStore.homes.get(homeId).getDeviceList()) {
            if (d.getProductId().equals(productId)) {
                GroupDeviceBean bean = new GroupDeviceBean();
                bean.setDeviceBean(d);
                bean.setChecked(members != null && members.contains(d));
                list.add(bean);
            }
        }
        callback.onSuccess(list);
    }

    public void createGroup(String productId, String name, List<String> devIds, ITuyaResultCallback<Long> callback) {
        HomeBean home = StandInStore.homes.get(homeId);
        List<DeviceBean> members = new ArrayList<>();
        boolean fits = !devIds.isEmpty();
        for (String devId : devIds) {
            DeviceBean d = StandInStore.devices.get(devId);
            fits &= d != null && home.getDeviceList().contains(d) && d.getProductId().equals(productId);
            members.add(d);
        }
        if (!fits) {
            callback.onError("DEVICE_NOT_SUPPORT", "设备不能加入该群组");
            return;
        }
        GroupBean group = new GroupBean();
        group.setId(StandInStore.nextId());
        group.setName(name);
        group.setProductId(productId);
        group.setIconUrl(members.get(0).getIconUrl());
        group.setTime(System.currentTimeMillis() / 1000);
        group.setStandard(members.get(0).getProductBean().hasWifi());
        group.setHomeDisplayOrder(home.getDeviceList().size() + home.getGroupList().size());
        home.getGroupList().add(group);
        StandInStore.groupDevices.put(group.getId(), members);
        callback.onSuccess(group.getId());
    }

    public void sortDevInHome(String homeId, List<DeviceAndGroupInHomeBean> order, IResultCallback callback) {
        HomeBean home = StandInStore.homes.get(Long.parseLong(homeId));
        for (int i = 0; i < order.size(); i++) {
            DeviceAndGroupInHomeBean item = order.get(i);
            if (item.getBizType() == BizParentTypeEnum.GROUP.getType()) {
                for (GroupBean g : home.getGroupList()) {
                    if (String.valueOf(g.getId()).equals(item.getBizId())) {
                        g.setHomeDisplayOrder(i);
                    }
                }
            } else {
                DeviceBean d = StandInStore.devices.get(item.getBizId());
                if (home.getDeviceList().contains(d)) {
                    d.setHomeDisplayOrder(i);
                }
            }
        }
        callback.onSuccess();
    }
}
