// Stand-in for the vendor IoT SDK (not served by any registry): a local gateway found on the network.
package com.tuya.smart.android.hardware.bean;

public class HgwBean {
}
