// Stand-in for the vendor home-page bundle (not served by any registry): the base of the home page's device and group sources.
package com.tuya.smart.homepage.model.manager;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.commonbiz.bean.ClientParseBean;
import com.tuya.smart.commonbiz.bean.IClientParseBean;
import com.tuya.smart.commonbiz.bean.IDpParseBean;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.homepage.view.bean.BleOnlineStatus;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

public abstract class AbsHomeDataManager<T> {
    protected AbsBizBundleFamilyService mAbsFamilyService = MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService.class.getName());
    protected AbsDeviceService mDeviceService = MicroServiceManager.getInstance().findServiceByInterface(AbsDeviceService.class.getName());
    protected DataListener mDataListener = new DataListener() {
        @Override
        public boolean isBLEOpen() {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter != null && adapter.isEnabled();
        }

        @Override
        public boolean isBLEPermissionAllowed() {
            return MicroContext.getApplication().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
    };

    public interface DataListener {
        boolean isBLEOpen();

        boolean isBLEPermissionAllowed();
    }

    public abstract List<T> getOriginalDataList();

    public abstract T getOriginalDataById(Object id);

    public abstract String generateUIBeanID(T data);

    public abstract List<String> generateIdList();

    public abstract T getClickOriginalData(String uiId);

    public abstract boolean isThisID(String uiId);

    public abstract Object parseClientId(String uiId);

    public abstract String getClientId(T data);

    protected abstract long getErrorCode(T data);

    protected abstract boolean isOnline(T data);

    protected abstract boolean isUpdating(T data);

    protected abstract String getIconUrl(T data);

    protected abstract int getRoomSortId(T data);

    protected abstract int getAllClientSortId(T data);

    protected abstract boolean isShare(T data);

    protected abstract String getTitle(T data);

    protected abstract long getActiveTime(T data);

    protected abstract void updateDataRoomBelongs(HomeItemUIBean uiBean, T data);

    protected abstract IClientParseBean updateDeviceParseBean(T data);

    protected abstract void updateHomeBeanByDpsChange(T data, IClientParseBean parseBean, HomeItemUIBean uiBean);

    protected abstract IClientParseBean getDeviceParseBean(T data);

    protected abstract boolean isClientBLEAndOffline(T data);

    protected abstract boolean isMeshDevice(T data);

    protected abstract boolean isDataLegal(T data);

    protected abstract String getCategory(T data);

    protected abstract BleOnlineStatus bleOnlineStatus(T data);

    protected void updateUIBeanStatusTip(T data, HomeItemUIBean uiBean) {
        uiBean.setStatusTip(isUpdating(data) ? "升级中" : uiBean.isOnline() ? "" : "离线");
    }

    protected void updateHomeItemDpsInfo(IClientParseBean parseBean, HomeItemUIBean uiBean) {
        IDpParseBean switchDp = parseBean == null ? null : parseBean.getSwitchDpParseBean();
        uiBean.setSwitchOn(switchDp == null ? null : (Boolean) switchDp.getCurDpValue());
    }

    protected void updateHomeItemDisplayDps(IClientParseBean parseBean, HomeItemUIBean uiBean) {
        StringBuilder text = new StringBuilder();
        if (parseBean instanceof ClientParseBean) {
            for (IDpParseBean dp : ((ClientParseBean) parseBean).getDpParseBeans()) {
                if (!"bool".equals(dp.getType())) {
                    text.append(text.length() > 0 ? " " : "").append(dp.getDpId()).append(':').append(dp.getCurDpValue());
                }
            }
        }
        uiBean.setDisplayDps(text.toString());
    }

    protected boolean isBleMeshGroup(GroupBean group) {
        List<DeviceBean> devices = TuyaHomeSdk.getDataInstance().getGroupDeviceList(group.getId());
        for (DeviceBean device : devices) {
            if (!device.isBleMesh()) {
                return false;
            }
        }
        return !devices.isEmpty();
    }
}
