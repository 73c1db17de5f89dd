/*
 * Review states carrying the codes Waiting 0, Access 1 and Rejected 2, the same values as the two
 * audit status enums, returned by getValue.
 */
package com.tuya.community.android.car.enums;

/**
 * 审核状态:0=待审核,1=通过,2=驳回
 */
public enum TuyaCommunityCarReviewStaus {
    Waiting(0),
    Access(1),
    Rejected(2);

    private int value;

    TuyaCommunityCarReviewStaus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
