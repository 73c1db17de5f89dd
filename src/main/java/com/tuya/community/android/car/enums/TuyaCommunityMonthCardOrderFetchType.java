/*
 * Order list filters with no attached codes (All, Pending, Success, Cancel), told apart only by
 * name or ordinal.
 */
package com.tuya.community.android.car.enums;

public enum TuyaCommunityMonthCardOrderFetchType {
    All,
    Pending,
    Success,
    Cancel;

    TuyaCommunityMonthCardOrderFetchType() {
    }
}
