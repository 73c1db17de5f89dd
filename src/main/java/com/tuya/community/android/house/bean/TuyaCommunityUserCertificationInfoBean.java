/*
 * Carries two booleans from the certification lookup: one for the user's identification status and
 * one for the room's.
 */
package com.tuya.community.android.house.bean;

//获取用户实名认证信息
public class TuyaCommunityUserCertificationInfoBean {

    /**
     * Both fields are primitives, so a value missing from the payload reads as false, the same as
     * a negative status.
     */
    private boolean userIdentificationStatus;
    private boolean roomIdentificationStatus;

    public void setUserIdentificationStatus(boolean userIdentificationStatus) {
        this.userIdentificationStatus = userIdentificationStatus;
    }

    public boolean isUserIdentificationStatus() {
        return userIdentificationStatus;
    }

    public void setRoomIdentificationStatus(boolean roomIdentificationStatus) {
        this.roomIdentificationStatus = roomIdentificationStatus;
    }

    public boolean isRoomIdentificationStatus() {
        return roomIdentificationStatus;
    }

}
