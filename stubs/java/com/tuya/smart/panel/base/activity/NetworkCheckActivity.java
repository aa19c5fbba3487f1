// Stand-in for the vendor panel bundle (not served by any registry): the device network-check page.
package com.tuya.smart.panel.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.api.router.InfoPageActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

public class NetworkCheckActivity extends InfoPageActivity {
    public static void startCheckNetActivity(Context context, String devId) {
        context.startActivity(new Intent(context, NetworkCheckActivity.class).putExtra("devId", devId));
    }

    @Override
    protected String pageTitle() {
        return "网络检测";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(getIntent().getStringExtra("devId"));
        addLine(device == null ? "设备不存在" : device.getName() + (Boolean.TRUE.equals(device.getIsOnline()) ? " 网络正常" : " 设备离线"));
    }
}
