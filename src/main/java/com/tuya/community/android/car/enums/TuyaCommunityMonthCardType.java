/*
 * Month card category stored in the card type bean's type field: Property 1, Regular 2, Temporary
 * 3, returned by getValue.
 */
package com.tuya.community.android.car.enums;

public enum TuyaCommunityMonthCardType {
    /**
     * 物业卡
     */
    Property(1),
    /**
     * 普通卡
     */
    Regular(2),
    /**
     * 临停卡
     */
    Temporary(3);

    private int value;

    TuyaCommunityMonthCardType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }


}
