/*
 * Stand-in for the vendor group bundle's result of a cloud group operation (the vendor's SDK is not
 * served), written from the callers: the group it made or saved.
 */
package com.tuya.group_usecase_api.core.result;

public class CommonGroupResult implements IGroupResult {
    private final long groupId;

    public CommonGroupResult(long groupId) {
        this.groupId = groupId;
    }

    public long getGroupId() {
        return groupId;
    }
}
