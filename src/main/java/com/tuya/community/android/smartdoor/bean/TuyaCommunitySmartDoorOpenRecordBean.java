/*
 * One entry from getSmartDoorOpenRecords, recording which access control was used, where, when and
 * in which direction, as plain getter and setter properties.
 */
package com.tuya.community.android.smartdoor.bean;

import com.tuya.community.android.smartdoor.enums.TuyaCommunitySmartDoorOpenDirection;

public class TuyaCommunitySmartDoorOpenRecordBean {
    private String accessLogId;
    /**
     * Name and address of the access control, stored as given.
     */
    private String accessControlName;
    /**
     * Typed as the direction enum, where OUT, IN and FAILURE carry the values 2, 1 and 0, which
     * differ from their ordinals.
     */
    private TuyaCommunitySmartDoorOpenDirection accessDirection;
    private String accessControlAddress;
    /**
     * Raw long timestamp; this bean does not fix its unit.
     */
    private long accessTime;

    public void setAccessLogId(String accessLogId) {
        this.accessLogId = accessLogId;
    }

    public String getAccessLogId() {
        return accessLogId;
    }

    public void setAccessControlName(String accessControlName) {
        this.accessControlName = accessControlName;
    }

    public String getAccessControlName() {
        return accessControlName;
    }

    public void setAccessControlAddress(String accessControlAddress) {
        this.accessControlAddress = accessControlAddress;
    }

    public String getAccessControlAddress() {
        return accessControlAddress;
    }

    public void setAccessTime(long accessTime) {
        this.accessTime = accessTime;
    }

    public long getAccessTime() {
        return accessTime;
    }

    public void setAccessDirection(TuyaCommunitySmartDoorOpenDirection accessDirection) {
        this.accessDirection = accessDirection;
    }

    public TuyaCommunitySmartDoorOpenDirection getAccessDirection() {
        return accessDirection;
    }
}
