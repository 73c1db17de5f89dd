/*
 * Serves as the registered smart-door service. Each request for an instance returns the shared
 * singleton from TuyaCommunitySmartDoorManager, so all callers share one door manager.
 */
package com.tuya.smart.community.internal.sdk.android.smartdoor.plugin;

import com.tuya.community.android.smartdoor.api.ITuyaCommunitySmartDoor;
import com.tuya.community.android.smartdoor.api.ITuyaCommunitySmartDoorPlugin;
import com.tuya.smart.community.internal.sdk.android.smartdoor.TuyaCommunitySmartDoorManager;

public class TuyaCommunitySmartDoorPlugin implements ITuyaCommunitySmartDoorPlugin {

    @Override
    public ITuyaCommunitySmartDoor getTuyaCommunitySmartDoorInstance() {
        return TuyaCommunitySmartDoorManager.getInstance();
    }
}
