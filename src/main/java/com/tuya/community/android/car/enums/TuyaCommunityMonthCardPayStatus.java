/*
 * Payment state filters with no codes. They have the same six names as CardFetchType, which also
 * attaches a string code to each.
 */
package com.tuya.community.android.car.enums;

public enum TuyaCommunityMonthCardPayStatus {
    All,
    Pending,
    Success,
    Failure,
    AutoCancel,
    ManualCancel;

    TuyaCommunityMonthCardPayStatus() {
    }
}
