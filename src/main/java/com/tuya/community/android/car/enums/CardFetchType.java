/*
 * Pairs each card fetch filter with a string code that getName returns. Pending through
 * ManualCancel carry the codes 1 to 5.
 */
package com.tuya.community.android.car.enums;

public enum CardFetchType {
    All(""),
    Pending("1"),
    Success("2"),
    Failure("3"),
    AutoCancel("4"),
    ManualCancel("5");

    private String name;

    private CardFetchType(String name) {
        this.name = name;
    }

    /**
     * Returns the stored code, which is not the constant's name().
     */
    public String getName() {
        return name;
    }

}
