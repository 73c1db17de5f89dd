/*
 * Filter states for month card applications. The constants carry no codes, so only name() or
 * ordinal() tells them apart.
 */
package com.tuya.community.android.car.enums;

public enum TuyaCommunityMonthCardApplyStatus {
    All,
    Pending,
    Passed,
    Rejected,
    Canceled;

    TuyaCommunityMonthCardApplyStatus() {
    }
}
