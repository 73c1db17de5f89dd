/*
 * Stand-in for the vendor SDK's kinds of things a home's order sorts (the vendor's SDK is not served); the same numbers as com.tuya.smart.interior.enums.BizParentTypeEnum.
 */
package com.tuya.smart.family.bean;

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
