// Stand-in for the vendor panel bundle (not served by any registry): the Wi-Fi group's device list.
package com.tuya.smart.panel.group.wifi;

import com.tuya.smart.panel.group.activity.GroupDeviceListActivity;

public class GroupWifiDeviceListActivity extends GroupDeviceListActivity {
}
