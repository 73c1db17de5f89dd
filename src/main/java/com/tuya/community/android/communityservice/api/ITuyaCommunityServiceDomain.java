package com.tuya.community.android.communityservice.api;

/**
 * 获取社区域名
 *
 */
public interface ITuyaCommunityServiceDomain {
    /**
     * 获取 h5域名
     *
     * @return
     */
    String getH5Domain();
}
