// Stand-in for the vendor panel-caller bundle (not served by any registry): opens the panel of a device or group.
package com.tuya.smart.panelcaller.api;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panelcaller.PanelActivity;

public abstract class AbsPanelCallerService {
    public void goPanelWithCheckAndTip(Activity activity, String devId) {
        if (TuyaHomeSdk.getDataInstance().getDeviceBean(devId) == null) {
            Toast.makeText(activity, "设备不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startActivity(new Intent(activity, PanelActivity.class).putExtra(PanelActivity.EXTRA_DEV_ID, devId));
    }

    public void goPanelWithCheckAndTip(Activity activity, long groupId, boolean isAdmin) {
        if (TuyaHomeSdk.getDataInstance().getGroupBean(groupId) == null) {
            Toast.makeText(activity, "群组不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startActivity(new Intent(activity, PanelActivity.class)
                .putExtra(PanelActivity.EXTRA_GROUP_ID, groupId).putExtra(PanelActivity.EXTRA_IS_ADMIN, isAdmin));
    }
}
