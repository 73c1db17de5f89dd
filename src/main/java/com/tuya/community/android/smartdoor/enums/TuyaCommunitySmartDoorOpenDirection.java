/*
 * Direction of a door opening, with each constant carrying an int value read through getValue.
 */
package com.tuya.community.android.smartdoor.enums;

public enum TuyaCommunitySmartDoorOpenDirection {
    OUT(2),IN(1),FAILURE(0);
    private int value;

    TuyaCommunitySmartDoorOpenDirection(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
