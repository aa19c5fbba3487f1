// Stand-in for the vendor common business bundle (not served by any registry): one dp of a device, parsed.
package com.tuya.smart.commonbiz.bean;

public interface IDpParseBean {
    String getDpId();

    String getType();

    Object getCurDpValue();

    void updateCurDpValue(Object value);

    String getDps();
}
