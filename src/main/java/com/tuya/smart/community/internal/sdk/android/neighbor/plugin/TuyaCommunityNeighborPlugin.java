/*
 * Answers each neighbourhood service request by building a fresh TuyaCommunityNeighborManager
 * bound to the given project and room; nothing is cached, so every call returns a new object.
 */
package com.tuya.smart.community.internal.sdk.android.neighbor.plugin;

import com.tuya.community.android.neighbor.api.ITuyaCommunityNeighborPlugin;
import com.tuya.community.android.neighbor.api.ITuyaCommunityNeighborService;
import com.tuya.smart.community.internal.sdk.android.neighbor.TuyaCommunityNeighborManager;

public class TuyaCommunityNeighborPlugin implements ITuyaCommunityNeighborPlugin {
    @Override
    public ITuyaCommunityNeighborService getCommunityNeighborInstance(String projectId, String roomId) {
        return new TuyaCommunityNeighborManager(projectId, roomId);
    }
}
