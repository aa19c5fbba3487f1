// Stand-in for the vendor IoT SDK (not served by any registry): the kind of an entry in a home or room order.
package com.tuya.smart.interior.enums;

public enum BizParentTypeEnum {
    DEVICE(6), GROUP(5);

    private final int type;

    BizParentTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
