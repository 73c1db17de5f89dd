/*
 * Holds the result of a recharge check: a flag and a tip string, stored and returned as is,
 * defaulting to false and null.
 */
package com.tuya.community.android.car.bean;

public class TuyaCommunityChargeCheckBean {
    private boolean hasRecharge;
    private String rechargeTips;

    public void setHasRecharge(boolean hasRecharge) {
        this.hasRecharge = hasRecharge;
    }

    public boolean isHasRecharge() {
        return hasRecharge;
    }

    public void setRechargeTips(String rechargeTips) {
        this.rechargeTips = rechargeTips;
    }

    public String getRechargeTips() {
        return rechargeTips;
    }
}
