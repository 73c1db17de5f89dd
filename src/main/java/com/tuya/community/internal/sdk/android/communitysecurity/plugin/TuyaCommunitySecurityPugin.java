/*
 * Backs the ITuyaCommunitySecurityPlugin service as a factory. Each call builds a fresh
 * TuyaCommunitySecurityAlarm or TuyaCommunitySecurity for the given community id and keeps no
 * reference to it, so two calls with the same id return two separate objects.
 */
package com.tuya.community.internal.sdk.android.communitysecurity.plugin;

import com.tuya.community.android.communitysecurity.api.ITuyaCommunitySecurityAlarmService;
import com.tuya.community.android.communitysecurity.api.ITuyaCommunitySecurityPlugin;
import com.tuya.community.android.communitysecurity.api.ITuyaCommunitySecurityService;
import com.tuya.community.internal.sdk.android.communitysecurity.TuyaCommunitySecurity;
import com.tuya.community.internal.sdk.android.communitysecurity.TuyaCommunitySecurityAlarm;

public class TuyaCommunitySecurityPugin implements ITuyaCommunitySecurityPlugin {

    @Override
    public ITuyaCommunitySecurityAlarmService getTuyaCommunitySecurityAlarmServiceInstance(String communityId) {
        return new TuyaCommunitySecurityAlarm(communityId);
    }


    @Override
    public ITuyaCommunitySecurityService getTuyaCommunitySecurityServiceInstance(String communityId) {
        return new TuyaCommunitySecurity(communityId);
    }
}
