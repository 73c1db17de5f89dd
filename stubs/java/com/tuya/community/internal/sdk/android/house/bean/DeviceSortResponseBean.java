/*
 * Stand-in for the vendor SDK's DeviceSortResponseBean (the vendor's SDK is not served): the stored place of one device or group in its home and room.
 */
package com.tuya.community.internal.sdk.android.house.bean;

import java.util.List;

public class DeviceSortResponseBean {

    private String bizId;
    private int bizType;
    private String roomId;
    private int displayOrder;
    private int homeDisplayOrder;
    private String name;
    private List<TuyaCommunityRoomResponseBean> rooms;

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getHomeDisplayOrder() {
        return homeDisplayOrder;
    }

    public void setHomeDisplayOrder(int homeDisplayOrder) {
        this.homeDisplayOrder = homeDisplayOrder;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TuyaCommunityRoomResponseBean> getRooms() {
        return rooms;
    }

    public void setRooms(List<TuyaCommunityRoomResponseBean> rooms) {
        this.rooms = rooms;
    }

}
