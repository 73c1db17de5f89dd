/*
 * Declares one listener method that takes the MQ_39_40_HomeChanged messages that HouseEventSender
 * posts.
 */
package com.tuya.community.internal.sdk.android.house.event;

import com.tuya.smart.interior.device.confusebean.MQ_39_40_HomeChanged;

public interface HouseChangeEvent {
    void onEventMainThread(MQ_39_40_HomeChanged homeChanged);
}
