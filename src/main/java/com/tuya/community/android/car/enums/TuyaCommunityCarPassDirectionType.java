/*
 * Vehicle pass direction: In carries code 1 and Out carries code 2, and getValue returns the code.
 */
package com.tuya.community.android.car.enums;

public enum TuyaCommunityCarPassDirectionType {
    In(1),
    Out(2);

    private int value;

    TuyaCommunityCarPassDirectionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
