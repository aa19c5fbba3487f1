// Stand-in for the vendor common business bundle (not served by any registry): the parsed dps of a device or group.
package com.tuya.smart.commonbiz.bean;

public interface IClientParseBean {
    IDpParseBean getSwitchDpParseBean();
}
