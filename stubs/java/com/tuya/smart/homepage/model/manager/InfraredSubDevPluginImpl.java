// Stand-in for the vendor home-page bundle (not served by any registry): with no infrared hub bundle, every device of the home is shown.
package com.tuya.smart.homepage.model.manager;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class InfraredSubDevPluginImpl implements InfraredSubDevPlugin {
    @Override
    public List<DeviceBean> applyToDisplaySubDev(long homeId, List<DeviceBean> devices) {
        return new ArrayList<>(devices);
    }
}
