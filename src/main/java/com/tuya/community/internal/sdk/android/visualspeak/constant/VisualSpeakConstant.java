/*
 * Collects the parameter keys call_time, talk_time, community_id, room_id, device_id, direction
 * and sn, and sets 20 as the most devices allowed in one info query.
 */
package com.tuya.community.internal.sdk.android.visualspeak.constant;

/**
 * Description : 可视对讲常量
 */
public interface VisualSpeakConstant {
    String PARAM_CALL_TIME = "call_time";
    String PARAM_TALK_TIME = "talk_time";
    String PARAM_COMMUNITY_ID = "community_id";
    String PARAM_ROOM_ID = "room_id";
    String PARAM_DEVICE_ID = "device_id";
    String PARAM_DIRECTION = "direction";
    String PARAM_SN = "sn";

    //查询信息时允许的最大设备数量
    int QUERY_INFO_MAX_DEVICE_NUM_ALLOW = 20;
}
