// Stand-in for the vendor biz-bundle framework (not served by any registry): the service registry, keyed by interface class name, with the bundles' services registered up front.
package com.tuya.smart.api.service;

import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.scene.business.api.ITuyaSceneBusinessService;

import java.util.HashMap;
import java.util.Map;

public class MicroServiceManager {
    private static final MicroServiceManager INSTANCE = new MicroServiceManager();
    private final Map<String, Object> services = new HashMap<>();

    private MicroServiceManager() {
        services.put(AbsBizBundleFamilyService.class.getName(), new AbsBizBundleFamilyService() {
        });
        services.put(AbsPanelCallerService.class.getName(), new AbsPanelCallerService() {
        });
        services.put(ITuyaSceneBusinessService.class.getName(), new ITuyaSceneBusinessService() {
        });
        services.put(AbsDeviceService.class.getName(), new AbsDeviceService() {
        });
    }

    public static MicroServiceManager getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T findServiceByInterface(String interfaceName) {
        return (T) services.get(interfaceName);
    }
}
