// Stand-in for the vendor home-page bundle (not served by any registry): picks the devices a home shows, infrared sub-devices included.
package com.tuya.smart.homepage.model.manager;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public interface InfraredSubDevPlugin {
    List<DeviceBean> applyToDisplaySubDev(long homeId, List<DeviceBean> devices);
}
