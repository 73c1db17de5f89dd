/*
 * Stand-in for the vendor SDK's GroupUpdateEventModel (the vendor's SDK is not served): the event "a group was added, changed or removed".
 */
package com.tuya.smart.interior.event;

import java.util.List;

public class GroupUpdateEventModel {

    public long homeId;
    public long groupId;
    public int mode;
    public String meshId;
    public List<String> devIds;
    
    public GroupUpdateEventModel() {
    }
    
    public GroupUpdateEventModel(long homeId, long groupId, int mode) {
        this.homeId = homeId;
        this.groupId = groupId;
        this.mode = mode;
    }

    public GroupUpdateEventModel(long homeId, long groupId, int mode, String meshId, List<String> devIds) {
        this.homeId = homeId;
        this.groupId = groupId;
        this.mode = mode;
        this.meshId = meshId;
        this.devIds = devIds;
    }
}
