// Stand-in for the vendor common business bundle (not served by any registry): one dp of a device, parsed.
package com.tuya.smart.commonbiz.bean;

import java.util.List;

public interface IDpParseBean {
    String getDpId();

    String getType();

    /** The choices of an enum dp, else null. */
    List<String> getRange();

    Object getCurDpValue();

    void updateCurDpValue(Object value);

    String getDps();
}
