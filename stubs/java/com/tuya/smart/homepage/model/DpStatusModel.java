// Stand-in for the vendor home-page bundle (not served by any registry): reads the parsed dps of a card and sends dps to its device.
package com.tuya.smart.homepage.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.commonbiz.bean.IClientParseBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.homepage.model.manager.FamilyHomeDataManager;
import com.tuya.smart.homepage.utils.ConfigUtil;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

public class DpStatusModel {
    private final AbsDeviceService deviceService = MicroServiceManager.getInstance().findServiceByInterface(AbsDeviceService.class.getName());

    public DpStatusModel(Context context) {
    }

    public IClientParseBean getDeviceParseBean(String uiId) {
        if (ConfigUtil.isDevice(uiId)) {
            return deviceService.getDeviceParse(ConfigUtil.parseDevIdFromUIBeanId(uiId));
        }
        return ConfigUtil.isGroup(uiId) ? deviceService.getDeviceParse(ConfigUtil.parseGroupIdFromUIBeanId(uiId)) : null;
    }

    /** 0 when sent, -1 for an unknown device, -2 for an offline one. */
    public int requestDpOperate(String uiId, String dps) {
        DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(ConfigUtil.parseDevIdFromUIBeanId(uiId));
        if (device == null) {
            return -1;
        }
        if (!Boolean.TRUE.equals(device.getIsOnline())) {
            return -2;
        }
        TuyaHomeSdk.newDeviceInstance(device.getDevId()).publishDps(dps, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                L.e("DpStatusModel", code + " " + error);
            }

            @Override
            public void onSuccess() {
            }
        });
        return 0;
    }

    public Object getOriginalData(String uiId) {
        return FamilyHomeDataManager.getInstance().getOriginalDataByUIId(uiId);
    }

    public void onDestroy() {
    }
}
