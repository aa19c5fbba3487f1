// Stand-in for the vendor IoT SDK (not served by any registry): a home.
package com.tuya.smart.home.sdk.bean;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

public class HomeBean {
    private long homeId;
    private String name;
    private double lon;
    private double lat;
    private String geoName;
    private int role;
    private List<RoomBean> rooms = new ArrayList<>();
    private List<DeviceBean> deviceList = new ArrayList<>();
    private List<DeviceBean> sharedDeviceList = new ArrayList<>();
    private List<GroupBean> groupList = new ArrayList<>();
    private List<GroupBean> sharedGroupList = new ArrayList<>();

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getGeoName() {
        return geoName;
    }

    public void setGeoName(String geoName) {
        this.geoName = geoName;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public List<RoomBean> getRooms() {
        return rooms;
    }

    public List<DeviceBean> getDeviceList() {
        return deviceList;
    }

    public List<DeviceBean> getSharedDeviceList() {
        return sharedDeviceList;
    }

    public List<GroupBean> getGroupList() {
        return groupList;
    }

    public List<GroupBean> getSharedGroupList() {
        return sharedGroupList;
    }
}
