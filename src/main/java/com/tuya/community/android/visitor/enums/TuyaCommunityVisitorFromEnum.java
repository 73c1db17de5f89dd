/*
 * Maps each visitor source to a fixed int code (Estate 1, Owner 2), with no reverse lookup.
 */
package com.tuya.community.android.visitor.enums;

public enum  TuyaCommunityVisitorFromEnum {
    //小区 物业创建
    Estate(1),
    //居民
    Owner(2);

    private int value;

    TuyaCommunityVisitorFromEnum(int value){
        this.value = value;
    }
    public int getValue() {
        return value;
    }
}
