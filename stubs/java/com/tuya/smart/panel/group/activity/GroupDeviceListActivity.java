// Stand-in for the vendor panel bundle (not served by any registry): the group's device list.
package com.tuya.smart.panel.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.api.router.InfoPageActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

public class GroupDeviceListActivity extends InfoPageActivity {
    public static void startEdit(Context context, long groupId) {
        context.startActivity(new Intent(context, GroupDeviceListActivity.class).putExtra("extra_group_id", groupId));
    }

    @Override
    protected String pageTitle() {
        return "群组设备";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (DeviceBean device : TuyaHomeSdk.getDataInstance().getGroupDeviceList(getIntent().getLongExtra("extra_group_id", -1))) {
            addLine(device.getName());
        }
    }
}
