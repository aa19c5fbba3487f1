// Stand-in for the vendor device-pairing bundle (not served by any registry): the pairing result page. Tapping the
// new device asks for its panel; 完成 reports the added device.
package com.tuya.smart.deviceconfig.api;

import android.os.Bundle;
import android.widget.Button;

import com.tuya.smart.api.router.InfoPageActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.Collections;

public class DeviceActivatorActivity extends InfoPageActivity {
    static ITuyaDeviceActiveListener listener;

    @Override
    protected String pageTitle() {
        return "添加设备";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ITuyaDeviceActiveListener result = listener;
        String devId = getIntent().getStringExtra("devId");
        addLine(TuyaHomeSdk.getDataInstance().getDeviceBean(devId).getName() + " 添加成功");
        content.getChildAt(content.getChildCount() - 1).setOnClickListener(v -> {
            result.onOpenDevicePanel(devId);
            finish();
        });
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> {
            result.onDevicesAdd(Collections.singletonList(devId));
            finish();
        });
        content.addView(done);
    }
}
