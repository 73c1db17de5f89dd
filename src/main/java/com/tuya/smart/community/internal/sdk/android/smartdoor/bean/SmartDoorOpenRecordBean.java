/*
 * Holds one door-access log entry as returned by the open-record list request, and can be
 * serialized. The int direction field uses the three constants below, and
 * SmartDoorEntityDataMapper turns each of them into a value of the public direction enum.
 */
package com.tuya.smart.community.internal.sdk.android.smartdoor.bean;

import java.io.Serializable;

public class SmartDoorOpenRecordBean implements Serializable {

    /**
     * Direction codes 0, 1 and 2 match the literal cases the mapper switches on, so changing a
     * value here also needs a matching change in the mapper.
     */
    public final static int ACCESS_DIRECTION_FAIL = 0;
    public final static int ACCESS_DIRECTION_ENTER = 1;
    public final static int ACCESS_DIRECTION_OUT = 2;

    private String accessLogId;
    private String accessControlName;
    private String accessControlAddress;
    private long accessTime;
    /**
     * Expected to hold one of the direction constants. Any other value leaves the mapped record's
     * direction unset.
     */
    private int accessDirection;

    public String getAccessLogId() {
        return accessLogId;
    }

    public void setAccessLogId(String accessLogId) {
        this.accessLogId = accessLogId;
    }

    public String getAccessControlName() {
        return accessControlName;
    }

    public void setAccessControlName(String accessControlName) {
        this.accessControlName = accessControlName;
    }

    public String getAccessControlAddress() {
        return accessControlAddress;
    }

    public void setAccessControlAddress(String accessControlAddress) {
        this.accessControlAddress = accessControlAddress;
    }

    public long getAccessTime() {
        return accessTime;
    }

    public void setAccessTime(long accessTime) {
        this.accessTime = accessTime;
    }

    public int getAccessDirection() {
        return accessDirection;
    }

    public void setAccessDirection(int accessDirection) {
        this.accessDirection = accessDirection;
    }
}
