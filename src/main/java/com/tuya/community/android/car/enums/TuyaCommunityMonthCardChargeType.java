/*
 * Charge period used as the card type bean's unitType: Month 1, Quarter 2, Year 3, returned by
 * getValue.
 */
package com.tuya.community.android.car.enums;

/**
 * 月卡收费类型
 */
public enum TuyaCommunityMonthCardChargeType {
    Month(1),
    Quarter(2),
    Year(3);

    private int value;

    TuyaCommunityMonthCardChargeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
