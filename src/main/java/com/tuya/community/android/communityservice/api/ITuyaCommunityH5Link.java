package com.tuya.community.android.communityservice.api;

/**
 * 获取社区h5链接地址
 *
 */
public interface ITuyaCommunityH5Link {

    /**
     * 获取公告列表链接
     *
     * @param communityId
     * @param spaceId
     * @return
     */
    String getAnnounceListWebUrl(String communityId, String spaceId);

    /**
     * 获取公告详情链接
     *
     * @param communityId
     * @param spaceId
     * @param announceId
     * @return
     */
    String getAnnounceDetailWebUrl(String communityId, String spaceId, String announceId);

    /**
     * 获取物业缴费链接
     *
     * @param communityId
     * @param spaceId
     * @return
     */
    String getCommPropertyPaymentUrl(String communityId, String spaceId);


    /**
     * Unlike the other methods, this link is keyed by a device id, not by community and space.
     */
    String getEnvironmentInfoUrl(String deviceId);

    //调查问卷
    String getCommSurveyUrl(String communityId, String spaceId);


    String getSmartCallElevatorUrl(String communityId, String spaceId);
}
