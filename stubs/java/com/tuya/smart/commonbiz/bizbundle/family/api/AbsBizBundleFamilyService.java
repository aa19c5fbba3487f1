// Stand-in for the vendor common business bundle (not served by any registry): the family service, holding the current home.
package com.tuya.smart.commonbiz.bizbundle.family.api;

public abstract class AbsBizBundleFamilyService {
    private long currentHomeId;

    public long getCurrentHomeId() {
        return currentHomeId;
    }

    public void setCurrentHomeId(long homeId) {
        currentHomeId = homeId;
    }
}
