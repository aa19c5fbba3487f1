// Stand-in for the vendor IoT SDK (not served by any registry): byte helpers.
package com.tuya.sdk.bluetooth;

public class ByteUtil {
    public static String toHexString(byte[] b) {
        if (b == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
