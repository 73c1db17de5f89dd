/*
 * Holds the integer count returned by the access-control available-times request, read through its
 * getter and setter.
 */
package com.tuya.community.internal.sdk.android.visualspeak.bean;

public class TYAccessControlViewTimesBean {

    private int callVideoEntranceGuard;

    public int getCallVideoEntranceGuard() {
        return callVideoEntranceGuard;
    }

    public void setCallVideoEntranceGuard(int callVideoEntranceGuard) {
        this.callVideoEntranceGuard = callVideoEntranceGuard;
    }

}
