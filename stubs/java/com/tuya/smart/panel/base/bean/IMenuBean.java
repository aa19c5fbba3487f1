// Stand-in for the vendor IoT SDK (not served by any registry): an entry of a device panel's menu.
package com.tuya.smart.panel.base.bean;

public interface IMenuBean {
    int getOrder();
}
