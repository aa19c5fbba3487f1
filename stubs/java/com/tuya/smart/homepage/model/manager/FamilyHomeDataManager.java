// Stand-in for the vendor home-page bundle (not served by any registry): the current home's devices and groups, looked up by card id.
package com.tuya.smart.homepage.model.manager;

import java.util.Arrays;
import java.util.List;

public class FamilyHomeDataManager {
    private static final FamilyHomeDataManager INSTANCE = new FamilyHomeDataManager();
    private final List<AbsHomeDataManager<?>> managers = Arrays.asList(new DevDataManager(), new GroupDataManager());

    public static FamilyHomeDataManager getInstance() {
        return INSTANCE;
    }

    public Object getOriginalDataByUIId(String uiId) {
        for (AbsHomeDataManager<?> manager : managers) {
            if (manager.isThisID(uiId)) {
                return manager.getClickOriginalData(uiId);
            }
        }
        return null;
    }
}
