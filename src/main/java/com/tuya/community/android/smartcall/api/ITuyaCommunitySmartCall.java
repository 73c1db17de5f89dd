package com.tuya.community.android.smartcall.api;

/**
 * Elevator call entry point for a community home.
 */
public interface ITuyaCommunitySmartCall {

    /**
     * 分发可视电梯url
     * @param communityHomeId 小区homeId
     * @param userName 用户名
     * @return 可视电梯url
     */
    String getSmartCallElevatorUrl(String communityHomeId, String userName);
}
