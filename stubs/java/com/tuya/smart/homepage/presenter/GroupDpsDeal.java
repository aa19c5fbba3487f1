// Stand-in for the vendor home-page bundle (not served by any registry): sends a group's dps to each of its devices; warns when none could take them.
package com.tuya.smart.homepage.presenter;

import android.content.Context;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.homepage.model.DpStatusModel;
import com.tuya.smart.homepage.utils.ConfigUtil;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.utils.FamilyToastUtil;

public class GroupDpsDeal {
    private final Context context;
    private final DpStatusModel model;
    private final String dps;

    public GroupDpsDeal(Context context, DpStatusModel model, String dps, String uiId, boolean isAdmin) {
        this.context = context;
        this.model = model;
        this.dps = dps;
    }

    public void onDeal(Object originalData) {
        if (!(originalData instanceof GroupBean)) {
            return;
        }
        boolean sent = false;
        for (DeviceBean device : TuyaHomeSdk.getDataInstance().getGroupDeviceList(((GroupBean) originalData).getId())) {
            sent |= model.requestDpOperate(ConfigUtil.generateUIBeanID(device), dps) == 0;
        }
        if (!sent) {
            FamilyToastUtil.showFaimlyToast(context, com.tuyasmart.stencil.R.string.env_wrong_tip);
        }
    }
}
