/*
 * Extends RoomBean and overrides the room id getter and setter so the id is read from the JSON key
 * id into this class's own field.
 */
package com.tuya.community.android.house.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.tuya.smart.home.sdk.bean.RoomBean;

public class TuyaCommunityRoomBean extends RoomBean {
    @JSONField(name = "id")
    private long roomId;

    @Override
    public long getRoomId() {
        return roomId;
    }

    @Override
    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
