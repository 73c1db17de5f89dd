/*
 * How parking spaces are authorized: one-to-one, one-to-many or many-to-many. They carry the codes
 * 1, 2 and 3, which getValue returns.
 */
package com.tuya.community.android.car.enums;

public enum TuyaCommunityCarportType {
    OneToOne(1),
    OneToMany(2),
    ManyToMany(3);

    private int value;

    TuyaCommunityCarportType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }


}
