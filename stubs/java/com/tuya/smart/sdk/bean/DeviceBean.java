// Stand-in for the vendor IoT SDK (not served by any registry): a device.
package com.tuya.smart.sdk.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceBean {
    private String devId;
    private String name;
    private boolean bleMeshWifi;
    private String iconUrl;
    private String productId;
    private int displayOrder;
    private int homeDisplayOrder;
    private long errorCode;
    private ProductBean productBean;
    private String category;
    private boolean wifiDevice;
    private String parentId;
    private Boolean isOnline;
    private Boolean isLocalOnline = false;
    private boolean cloudOnline;
    private boolean bluetooth;
    private boolean bleMesh;
    private boolean blueMeshWifi;
    private List<DevUpgradeStatus> devUpgradeStatus = new ArrayList<>();
    private long dpMaxTime;
    private Map<String, Object> dps = new HashMap<>();
    private Boolean isShare = false;
    private long time;
    private boolean virtual;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isBleMeshWifi() {
        return bleMeshWifi;
    }

    public void setBleMeshWifi(boolean bleMeshWifi) {
        this.bleMeshWifi = bleMeshWifi;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getHomeDisplayOrder() {
        return homeDisplayOrder;
    }

    public void setHomeDisplayOrder(int homeDisplayOrder) {
        this.homeDisplayOrder = homeDisplayOrder;
    }

    public long getErrorCode() {
        return errorCode;
    }

    public ProductBean getProductBean() {
        return productBean;
    }

    public void setProductBean(ProductBean productBean) {
        this.productBean = productBean;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isWifiDevice() {
        return wifiDevice;
    }

    public void setWifiDevice(boolean wifiDevice) {
        this.wifiDevice = wifiDevice;
    }

    public String getParentId() {
        return parentId;
    }

    public Boolean getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(Boolean isOnline) {
        this.isOnline = isOnline;
    }

    public Boolean getIsLocalOnline() {
        return isLocalOnline;
    }

    public boolean isCloudOnline() {
        return cloudOnline;
    }

    public boolean isBluetooth() {
        return bluetooth;
    }

    public boolean isBleMesh() {
        return bleMesh;
    }

    public boolean isBlueMeshWifi() {
        return blueMeshWifi;
    }

    public List<DevUpgradeStatus> getDevUpgradeStatus() {
        return devUpgradeStatus;
    }

    public long getDpMaxTime() {
        return dpMaxTime;
    }

    public void setDpMaxTime(long dpMaxTime) {
        this.dpMaxTime = dpMaxTime;
    }

    public Map<String, Object> getDps() {
        return dps;
    }

    public Boolean getIsShare() {
        return isShare;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public static class DevUpgradeStatus {
        private int upgradeStatus;

        public int getUpgradeStatus() {
            return upgradeStatus;
        }
    }
}
