/*
 * Stand-in for the vendor SDK's kinds of things a device can belong to or be sorted with (the vendor's SDK is not served).
 */
package com.tuya.smart.interior.enums;

public enum BizParentTypeEnum {
    DEVICE(6),
    GROUP(5),
    ROOM(4),
    LOCATION(1),
    MESH(2);

    private final int type;

    BizParentTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
