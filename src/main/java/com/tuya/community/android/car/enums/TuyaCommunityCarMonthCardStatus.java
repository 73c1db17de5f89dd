/*
 * Month card states with codes starting at 1: NotAffected 1, Effective 2, Outdated 3. Each
 * getValue code is one more than the ordinal.
 */
package com.tuya.community.android.car.enums;

public enum TuyaCommunityCarMonthCardStatus {
    //未影响
    NotAffected(1),
    //生效中
    Effective(2),
    //已过期
    Outdated(3);

    private int value;

    TuyaCommunityCarMonthCardStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
