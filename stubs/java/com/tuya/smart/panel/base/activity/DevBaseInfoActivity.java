// Stand-in for the vendor panel bundle (not served by any registry): the device/group base-info page.
package com.tuya.smart.panel.base.activity;

import com.tuya.smart.api.router.InfoPageActivity;

public class DevBaseInfoActivity extends InfoPageActivity {
    @Override
    protected String pageTitle() {
        return "设备信息";
    }
}
