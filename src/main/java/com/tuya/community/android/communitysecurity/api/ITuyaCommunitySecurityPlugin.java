/*
 * Factory for the two security services, each created for a given community id: one handles arm
 * modes and defence zones, the other handles alarms.
 */
package com.tuya.community.android.communitysecurity.api;

public interface ITuyaCommunitySecurityPlugin {

    /**
     * 获取ITuyaCommunitySecurityService实例
     *
     * @return
     */
    ITuyaCommunitySecurityService getTuyaCommunitySecurityServiceInstance(String communityId);


    /**
     * 获取ITuyaCommunitySecurityAlarmService实例
     *
     * @return service
     */
    ITuyaCommunitySecurityAlarmService getTuyaCommunitySecurityAlarmServiceInstance(String communityId);
}
