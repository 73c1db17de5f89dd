/*
 * Factory behind ITuyaCommunityCarPlugin that builds a new TuyaCommunityCarManager, bound to the
 * given project id, on every call; nothing is cached or reused.
 */
package com.tuya.community.internal.sdk.android.car.plugin;

import com.tuya.community.android.car.api.ITuyaCommunityCarPlugin;
import com.tuya.community.android.car.api.ITuyaCommunityCarService;
import com.tuya.community.internal.sdk.android.car.TuyaCommunityCarManager;

public class TuyaCommunityCarPlugin implements ITuyaCommunityCarPlugin {
    @Override
    public ITuyaCommunityCarService getTuyaCommunityCarInstance(String projectId) {
        return new TuyaCommunityCarManager(projectId);
    }
}
