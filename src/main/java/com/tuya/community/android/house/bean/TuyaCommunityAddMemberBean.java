/*
 * Holds a single roomUserId string that identifies a member record, with plain accessors.
 */
package com.tuya.community.android.house.bean;

public class TuyaCommunityAddMemberBean {
    private String roomUserId;

    public String getRoomUserId() {
        return roomUserId;
    }

    public void setRoomUserId(String roomUserId) {
        this.roomUserId = roomUserId;
    }

}
