/*
 * Audit states with integer codes returned by getValue: Waiting 0, Access 1, Rejected 2, and each
 * code equals the constant's ordinal.
 */
package com.tuya.community.android.car.enums;

/**
 * 审核状态:0=待审核,1=通过,2=驳回
 */
public enum TuyaCommunityCarAuditStatus {
    //等待
    Waiting(0),
    //准入
    Access(1),
    Rejected(2);

    private int value;

    TuyaCommunityCarAuditStatus(int value) {
        this.value = value;
    }


    public int getValue() {
        return value;
    }
}
