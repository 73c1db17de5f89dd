/*
 * Posts MQ_39_40_HomeChanged messages through the inherited send method and tags each one with an
 * integer kind: 0 for delete, 1 for add, and 2 for update. Only the update message carries the new
 * name; the other two carry just the community id.
 */
package com.tuya.community.internal.sdk.android.house.event;

import com.tuya.smart.android.base.event.BaseEventSender;
import com.tuya.smart.interior.device.confusebean.MQ_39_40_HomeChanged;

public class HouseEventSender extends BaseEventSender {
    /**
     * 发送删除事件
     *
     * @param communityId
     */
    public static void sendHomeDelete(long communityId) {
        send(new MQ_39_40_HomeChanged(communityId, 0));
    }

    public static void sendHomeAdd(long communityId) {
        send(new MQ_39_40_HomeChanged(communityId, 1));
    }

    /**
     * 发送修改事件,名称已经修改
     *
     * @param communityId
     * @param name
     */
    public static void sendHomeUpdate(long communityId, String name) {
        send(new MQ_39_40_HomeChanged(communityId, name, 2));
    }
}
