// Stand-in for the vendor IoT SDK (not served by any registry): temperature units (the value is User.getTempUnit()).
package com.tuya.smart.sdk.enums;

public enum TempUnitEnum {
    Celsius(1), Fahrenheit(2);

    private final int type;

    TempUnitEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
