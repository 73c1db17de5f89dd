/*
 * Names the two work-order regions, each bound to a fixed integer code read through getValue.
 */
package com.tuya.community.android.workorder.enums;

public enum TuyaCommunityWorkOrderRegion {
    outdoor(1), indoor(3);

    private int value;

    private TuyaCommunityWorkOrderRegion(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
