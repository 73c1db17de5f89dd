/*
 * Names the two work-order service types, each bound to a fixed integer code read through
 * getValue.
 */
package com.tuya.community.android.workorder.enums;

public enum TuyaCommunityWorkOrderServiceType {
    free(1), notFree(3);

    private int value;

    private TuyaCommunityWorkOrderServiceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
