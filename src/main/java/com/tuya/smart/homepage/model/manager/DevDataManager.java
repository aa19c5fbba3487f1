/*
 * Builds the home page's device entries for the shared AbsHomeDataManager logic, using devices
 * from the current home's HomeBean. Owned devices go through the infrared sub-device plugin first,
 * then shared devices are appended. Lookup by id, the id list and click lookup each rebuild that
 * list on every call, so they always read the SDK's current data. The other overrides map
 * DeviceBean fields onto HomeItemUIBean values such as online state, status tip, sort order, room
 * and parse data, using the inherited mAbsFamilyService, mDataListener and mDeviceService.
 */
package com.tuya.smart.homepage.model.manager;

import android.os.Build;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.bean.IClientParseBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.homepage.repository.R;
import com.tuya.smart.homepage.utils.ConfigUtil;
import com.tuya.smart.homepage.view.bean.BleOnlineStatus;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.stream.Collectors;

public class DevDataManager extends AbsHomeDataManager<DeviceBean> {

    private static final String TAG = "DevDataManager";

    /**
     * Battery level at or below which getMeshDeviceTip replaces the low-power tip; a level of
     * exactly 0 gets its own tip.
     */
    private static final int MIN_BATTERY = 10;

    private static final int HOUR_IN_DAY = 24;
    /**
     * HOUR_IN_DAY times this is 24 × 3,600,000 = 86,400,000 ms, the one-day limit used in
     * getMeshDeviceTip.
     */
    private static final int MILLIS_IN_HOUR = 60 * 60 * 1000;

    /**
     * Processes the owned device list for the current home before display; shared devices skip it.
     */
    private final InfraredSubDevPlugin mPlugin = new InfraredSubDevPluginImpl();

    @Override
    public List<DeviceBean> getOriginalDataList() {
        // A new list each call, left empty when the SDK has no HomeBean for the current home id.
        List<DeviceBean> devices = new CopyOnWriteArrayList<>();
        HomeBean homeBean = TuyaHomeSdk.getDataInstance().getHomeBean(mAbsFamilyService.getCurrentHomeId());
        if (homeBean != null) {
            List<DeviceBean> deviceBeans = mPlugin.applyToDisplaySubDev(homeBean.getHomeId(), homeBean.getDeviceList());
            devices.addAll(deviceBeans);

            devices.addAll(homeBean.getSharedDeviceList());
        }
        return devices;
    }

    @Override
    protected long getErrorCode(DeviceBean deviceBean) {
        return deviceBean.getErrorCode();
    }

    @Override
    public DeviceBean getOriginalDataById(Object devId) {
        // Any id object is compared as its string form.
        String id = String.valueOf(devId);
        List<DeviceBean> originalDataList = getOriginalDataList();
        // Below API 24 there are no streams, so a linear scan returns the first bean with a
        // matching id.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            for (DeviceBean device : originalDataList) {
                if (device.getDevId().equals(id)) {
                    return device;
                }
            }
        } else {
            // With the (k1, k2) -> k2 merge, a repeated device id keeps the later bean in list
            // order.
            Map<String, DeviceBean> devicesById = originalDataList.stream().collect(Collectors.toMap(DeviceBean::getDevId, Function.identity(), (k1, k2) -> k2));
            return devicesById.get(id);
        }
        return null;
    }

    @Override
    public String generateUIBeanID(DeviceBean data) {
        return ConfigUtil.generateUIBeanID(data);
    }

    @Override
    public List<String> generateIdList() {
        List<DeviceBean> originalDataList = getOriginalDataList();
        List<String> ids;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Ids come out in the same order as getOriginalDataList.
            ids = originalDataList.stream().map(bean -> generateUIBeanID(bean)).collect(Collectors.toList());
        } else {
            ids = new ArrayList<>();
            for (DeviceBean deviceBean : originalDataList) {
                ids.add(generateUIBeanID(deviceBean));
            }
        }
        return ids;
    }

    /**
     * True when the product bean exists and bit 12 of its attribute mask is set.
     */
    private static boolean isLowPowerDevice(DeviceBean deviceBean) {
        return deviceBean.getProductBean() != null
                && (deviceBean.getProductBean().getAttribute() & (1L << 12)) != 0;
    }

    /**
     * Uses the first comma-separated token of the category when it is exactly four characters
     * long, and joins its last character with its first. For example, "4ab0,x" gives token "4ab0",
     * so "0" + "4" = "04", which matches; "1ab0" gives "01", which does not.
     */
    private static boolean isMeshLowPowerDevice(DeviceBean deviceBean) {
        if (!TextUtils.isEmpty(deviceBean.getCategory())) {
            String categoryID = getDeviceMainVenderId(deviceBean.getCategory());
            if (!TextUtils.isEmpty(categoryID) && categoryID.length() == 4) {
                String bleClass = categoryID.substring(3, 4);
                String meshClass = categoryID.substring(0, 1);
                if (TextUtils.equals(bleClass + meshClass, "04")) {
                    return true;
                }
            }
        }

        return false;
    }

    private static String getDeviceMainVenderId(String category) {
        L.d("ParseMeshUtils", "getDeviceMainVenderId " + category);
        // Returns the text before the first comma, or "" for a null or empty category.
        return !TextUtils.isEmpty(category) ? category.split(",")[0] : "";
    }

    /**
     * Same attribute bit test as isLowPowerDevice, but also requires a Wi-Fi device.
     */
    private static boolean isLowPowerWifiDevice(DeviceBean deviceBean) {
        return deviceBean.getProductBean() != null
                && (deviceBean.getProductBean().getAttribute() & (1L << 12)) != 0
                && deviceBean.isWifiDevice();
    }

    /**
     * Online only if the device has a parent id, the SDK knows that parent bean, the parent is
     * online and the device itself is cloud online.
     */
    private static boolean isMeshLowPowerDeviceOnlie(DeviceBean deviceBean) {
        if (!TextUtils.isEmpty(deviceBean.getParentId())) {
            DeviceBean gataway = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceBean.getParentId());
            if (gataway != null && gataway.getIsOnline() && deviceBean.isCloudOnline()) {
                return true;
            }
        }
        return false;
    }

    /**
     * BLE and mesh devices whose product has Wi-Fi use the cloud flag (mesh-Wi-Fi) or getIsOnline.
     * Those without Wi-Fi always count as online here. Every other device uses getIsOnline.
     */
    @Override
    protected boolean isOnline(DeviceBean deviceBean) {
        if (deviceBean.isBluetooth() || deviceBean.isBleMesh()) {
            if (deviceBean.getProductBean() != null && deviceBean.getProductBean().hasWifi()) {
                if (deviceBean.isBlueMeshWifi()) {
                    return deviceBean.isCloudOnline();
                } else {
                    return deviceBean.getIsOnline();
                }
            } else {
                return true;
            }
        } else {
            return deviceBean.getIsOnline();
        }

    }

    /**
     * Null-safe; true as soon as any non-null upgrade entry reports status 2.
     */
    @Override
    protected boolean isUpdating(DeviceBean deviceBean) {
        if (deviceBean != null) {
            List<DeviceBean.DevUpgradeStatus> devUpgradeList = deviceBean.getDevUpgradeStatus();
            if (devUpgradeList != null && devUpgradeList.size() > 0) {
                for (DeviceBean.DevUpgradeStatus devUpgradeStatus : devUpgradeList) {
                    if (devUpgradeStatus != null && devUpgradeStatus.getUpgradeStatus() == 2) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected String getIconUrl(DeviceBean deviceBean) {
        return deviceBean.getIconUrl();
    }

    @Override
    protected void updateUIBeanStatusTip(DeviceBean deviceBean, HomeItemUIBean uiBean) {
        // For an offline Bluetooth device, the checks run in order: Bluetooth switched off, then
        // missing permission, then plain offline. The first that applies picks the tip.
        if (deviceBean.isBluetooth() && !uiBean.isOnline()) {
            if (!mDataListener.isBLEOpen()) {
                uiBean.setStatusTip(MicroContext.getApplication().getResources().getString(R.string.bluetooth_off));
            } else {
                if (!mDataListener.isBLEPermissionAllowed()) {
                    uiBean.setStatusTip(MicroContext.getApplication().getResources().getString(R.string.ty_gprs_locate));
                } else {
                    uiBean.setStatusTip(MicroContext.getApplication().getResources().getString(R.string.device_bluetooth_offline));
                }
            }
        } else if (deviceBean.isBleMesh() && !deviceBean.isBleMeshWifi()) {
            String tip = getMeshDeviceTip(deviceBean);
            uiBean.setStatusTip(tip);
        } else if (isLowPowerWifiDevice(deviceBean)) {
            // Low-power Wi-Fi devices get an empty tip instead of the base-class tip.
            uiBean.setStatusTip("");
        } else {
            super.updateUIBeanStatusTip(deviceBean, uiBean);
        }

    }

    /**
     * The default tip prefers local online, then cloud online, then offline. Low-power devices
     * then override it based on how fresh their last data point is and on battery.
     */
    private String getMeshDeviceTip(DeviceBean deviceBean) {
        String tip = (deviceBean.getIsLocalOnline().booleanValue() ? MicroContext.getApplication().getText(R.string.ty_mesh_ble_status_local_online) : (deviceBean.getIsOnline().booleanValue() ? MicroContext.getApplication().getText(R.string.ty_mesh_ble_status_cloud_online) : MicroContext.getApplication().getText(R.string.ty_mesh_ble_status_offline))).toString();
        if (isLowPowerDevice(deviceBean)) {
            L.d(TAG, System.currentTimeMillis() + "  " + String.valueOf(System.currentTimeMillis() - deviceBean.getDpMaxTime()));
            // For example, a last data point 25 hours ago gives 90,000,000 ms, which is over
            // 86,400,000, so the abnormal tip wins.
            if ((System.currentTimeMillis() - deviceBean.getDpMaxTime()) > MILLIS_IN_HOUR * HOUR_IN_DAY) {
                tip = MicroContext.getApplication().getString(R.string.state_abnormal);
            } else {
                tip = MicroContext.getApplication().getString(R.string.ty_mesh_ble_lowpower_state);
                try {
                    // A value of 0 shows the no-state tip, 1 to 10 shows low power, and 11 or more
                    // keeps the low-power state tip. An exception here, such as a non-Integer
                    // value, leaves that state tip in place.
                    Integer battery = (Integer) deviceBean.getDps().get("100");
                    if (battery != null && battery <= MIN_BATTERY) {
                        if (battery == 0) {
                            tip = MicroContext.getApplication().getString(R.string.bluemesh_lowpower_no_state);
                        } else {
                            tip = MicroContext.getApplication().getString(R.string.low_power);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return tip;
    }

    @Override
    protected int getRoomSortId(DeviceBean deviceBean) {
        // A null bean sorts as 0; getAllClientSortId below does the same with the home-wide order.
        return deviceBean != null ? deviceBean.getDisplayOrder() : 0;
    }

    @Override
    protected int getAllClientSortId(DeviceBean deviceBean) {
        return deviceBean != null ? deviceBean.getHomeDisplayOrder() : 0;
    }

    @Override
    protected boolean isShare(DeviceBean deviceBean) {
        return deviceBean.getIsShare();
    }

    @Override
    protected String getTitle(DeviceBean deviceBean) {
        // A null bean gets an empty title.
        return deviceBean!= null ? deviceBean.getName() : "";
    }

    @Override
    protected long getActiveTime(DeviceBean deviceBean) {
        return deviceBean.getTime();
    }

    @Override
    public DeviceBean getClickOriginalData(String id) {
        // Null ids and ids that ConfigUtil does not mark as devices return null. Otherwise the
        // device id parsed from the UI id is matched with the same first-match and last-wins rules
        // as getOriginalDataById.
        if (id != null && isThisID(id)) {
            String devId = ConfigUtil.parseDevIdFromUIBeanId(id);
            List<DeviceBean> originalDataList = getOriginalDataList();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                for (DeviceBean device : originalDataList) {
                    if (TextUtils.equals(devId, device.getDevId())) {
                        return device;
                    }
                }
            } else {
                Map<String, DeviceBean> devicesById = originalDataList.stream().collect(Collectors.toMap(DeviceBean::getDevId, Function.identity(), (k1, k2) -> k2));
                return devicesById.get(devId);
            }
            return null;
        }
        return null;
    }

    @Override
    protected void updateDataRoomBelongs(HomeItemUIBean uiBean, DeviceBean originalData) {
        // Cleared first so the list holds at most the one current room id, and a device with no
        // room ends with an empty list and name.
        uiBean.getRoomBelongList().clear();
        RoomBean roomBean = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(originalData.getDevId());
        if (roomBean != null) {
            uiBean.getRoomBelongList().add(roomBean.getRoomId());
            uiBean.setRoomBelong(roomBean.getName());
        } else {
            uiBean.setRoomBelong("");
        }
    }

    @Override
    public boolean isThisID(String id) {
        return ConfigUtil.isDevice(id);
    }

    @Override
    public Object parseClientId(String id) {
        return ConfigUtil.parseDevIdFromUIBeanId(id);
    }

    @Override
    protected IClientParseBean updateDeviceParseBean(DeviceBean deviceBean) {
        // Returns null when no device service is set; getDeviceParseBean does the same.
        if (mDeviceService != null) {
            return mDeviceService.updateDeviceParseData(deviceBean);
        }
        return null;
    }

    @Override
    protected void updateHomeBeanByDpsChange(DeviceBean originalData, IClientParseBean iClientParse, HomeItemUIBean data) {
        // Timing is only measured for the log line below.
        long millis = System.currentTimeMillis();
        //设备状态内容显示
        updateHomeItemDpsInfo(iClientParse, data);
        //设备状态展示
        updateHomeItemDisplayDps(iClientParse, data);
        L.e("HlmHomeData", "updateHomeBeanByDpsChange time consuming: " + (System.currentTimeMillis() - millis) + "ms");
    }

    @Override
    protected IClientParseBean getDeviceParseBean(DeviceBean deviceBean) {
        if (mDeviceService != null) {
            return mDeviceService.getDeviceParse(deviceBean.getDevId());
        }
        return null;
    }

    @Override
    public String getClientId(DeviceBean deviceBean) {
        return ConfigUtil.getClientId(deviceBean);
    }

    @Override
    protected boolean isClientBLEAndOffline(DeviceBean deviceBean) {
        // Since && binds tighter than ||, this is true for a null bean, or for a non-virtual
        // Bluetooth device that is not locally online.
        return (deviceBean == null || deviceBean.isBluetooth() && !deviceBean.isVirtual() && !deviceBean.getIsLocalOnline());
    }

    @Override
    protected boolean isMeshDevice(DeviceBean deviceBean) {
        return deviceBean != null && deviceBean.isBleMesh();
    }

    @Override
    protected boolean isDataLegal(DeviceBean originalData) {
        if (originalData != null) {
            // A bean counts as legal when it has a non-empty name or a non-empty icon URL.
            boolean isLegal = !TextUtils.isEmpty(originalData.getName()) || !TextUtils.isEmpty(originalData.getIconUrl());
            if (!isLegal) {
                L.e("DevDataManager", "isDataLegal getDevId " + originalData.getDevId() + "getName " + originalData.getName() + " getIconUrl " + originalData.getIconUrl());
            }
            return isLegal;
        } else {
            L.e("DevDataManager", "isDataLegal data is null!!");
            return false;
        }
    }

    @Override
    protected String getCategory(DeviceBean devBean) {
        // Null when the bean or its product bean is missing.
        if (devBean != null && devBean.getProductBean() != null) {
            return devBean.getProductBean().getCategory();
        }
        return null;
    }

    /**
     * Computes a raw online flag per kind: plain Bluetooth uses getIsOnline. Mesh checks in order:
     * attribute-bit low power (always online), the category "04" pattern (gateway rule),
     * mesh-Wi-Fi (cloud flag), and otherwise getIsOnline.
     */
    @Override
    protected BleOnlineStatus bleOnlineStatus(DeviceBean deviceBean) {
        boolean isOnline = false;
        if (deviceBean.isBluetooth()) {

            isOnline = deviceBean.getIsOnline();

        } else if (deviceBean.isBleMesh()) {
            if (isLowPowerDevice(deviceBean)) {
                isOnline = true;
            } else {
                if (isMeshLowPowerDevice(deviceBean)) {
                    isOnline = isMeshLowPowerDeviceOnlie(deviceBean);
                } else {
                    if (deviceBean.isBlueMeshWifi()) {
                        isOnline = deviceBean.isCloudOnline();
                    } else {
                        isOnline = deviceBean.getIsOnline();
                    }
                }
            }
        }
        // Any BLE or mesh device whose product has Wi-Fi returns INVISIBLE whatever the flag.
        // Non-BLE devices also return INVISIBLE, so only BLE and mesh devices without Wi-Fi show
        // online or offline.
        if (deviceBean.isBluetooth() || deviceBean.isBleMesh()) {
            if (deviceBean.getProductBean() != null && deviceBean.getProductBean().hasWifi()) {
                return BleOnlineStatus.INVISIBLE;
            }
            return isOnline ? BleOnlineStatus.BLE_ONLINE : BleOnlineStatus.BLE_OFFLINE;
        }
        return BleOnlineStatus.INVISIBLE;
    }

}
