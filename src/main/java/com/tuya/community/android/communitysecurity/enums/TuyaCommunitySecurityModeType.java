/*
 * Gives each mode kind an integer code through getValue, and DataParse compares raw zone types
 * against these codes.
 */
package com.tuya.community.android.communitysecurity.enums;

public enum TuyaCommunitySecurityModeType {
    //场景类型 1：在家模式 2：离家模式 首页默认模式
    In(1), Out(2), Default(0);

    TuyaCommunitySecurityModeType(int type) {
        this.value = type;
    }

    private int value;

    public int getValue() {
        return value;
    }
}
