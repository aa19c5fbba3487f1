// Stand-in for the vendor IoT SDK (not served by any registry): a device offered for a group.
package com.tuya.smart.sdk.bean;

public class GroupDeviceBean {
    private boolean checked;
    private DeviceBean deviceBean;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    public void setDeviceBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }
}
