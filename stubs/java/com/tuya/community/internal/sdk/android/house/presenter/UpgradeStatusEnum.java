/*
 * Stand-in for the vendor SDK's firmware upgrade states (the vendor's SDK is not served).
 */
package com.tuya.community.internal.sdk.android.house.presenter;

public enum UpgradeStatusEnum {
    NONE(0),
    UPGRADING(2),
    SUCCESS(3),
    FAILURE(4);

    private final int type;

    UpgradeStatusEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
