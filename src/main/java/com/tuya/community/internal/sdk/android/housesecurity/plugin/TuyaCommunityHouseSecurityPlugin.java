/*
 * Service object behind ITuyaCommunityHouseSecurityPlugin that keeps no state of its own, and each
 * call returns whatever TuyaCommunityHouseSecurityManager.getInstance gives.
 */
package com.tuya.community.internal.sdk.android.housesecurity.plugin;

import com.tuya.community.android.hosuesecurity.api.ITuyaCommunityHouseSecurity;
import com.tuya.community.android.hosuesecurity.api.ITuyaCommunityHouseSecurityPlugin;
import com.tuya.community.internal.sdk.android.housesecurity.TuyaCommunityHouseSecurityManager;

public class TuyaCommunityHouseSecurityPlugin implements ITuyaCommunityHouseSecurityPlugin {

    @Override
    public ITuyaCommunityHouseSecurity getTuyaCommunityHouseSecurityInstance() {
        return TuyaCommunityHouseSecurityManager.getInstance();
    }
}
