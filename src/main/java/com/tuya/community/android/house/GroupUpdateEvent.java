/*
 * Declares a listener contract that receives a group update event model.
 */
package com.tuya.community.android.house;

import com.tuya.smart.interior.event.GroupUpdateEventModel;

public interface GroupUpdateEvent {

    void onEventMainThread(GroupUpdateEventModel groupUpdateEventModel);
}
