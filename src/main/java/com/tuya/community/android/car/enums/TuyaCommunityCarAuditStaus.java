/*
 * Holds the same three audit states and codes (0, 1, 2) as TuyaCommunityCarAuditStatus, but it is
 * a separate enum type, so the two are not interchangeable.
 */
package com.tuya.community.android.car.enums;

/**
 * 审核状态
 */
public enum TuyaCommunityCarAuditStaus {
    //等待
    Waiting(0),
    //准入
    Access(1),
    Rejected(2);

    private int value;

    TuyaCommunityCarAuditStaus(int value) {
        this.value = value;
    }


    public int getValue() {
        return value;
    }
}
