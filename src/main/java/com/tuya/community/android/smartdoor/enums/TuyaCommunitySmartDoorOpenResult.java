/*
 * Status polled by checkOpenDoorResult; getValue gives 0 for opening, 1 for success and 2 for
 * failure.
 */
package com.tuya.community.android.smartdoor.enums;

public enum TuyaCommunitySmartDoorOpenResult {
    SUCCESS(1),FAILURE(2),OPENING(0);
    private int value;

    TuyaCommunitySmartDoorOpenResult(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
