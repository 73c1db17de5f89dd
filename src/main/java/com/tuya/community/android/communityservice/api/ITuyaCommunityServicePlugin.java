/*
 * Groups the methods that hand out each community service interface: configuration list,
 * announcements, web links and domains. The internal domain type extends the public one and adds
 * an environment-tag setter.
 */
package com.tuya.community.android.communityservice.api;

/**
 * 获取社区服务 插件
 *
 */
public interface ITuyaCommunityServicePlugin {
    ITuyaCommunityServiceConfigurationList getServiceConfigurationListInstance();

    /**
     * 获取物业公告接口入口类
     */
    ITuyaCommunityProperty getTuyaCommunityPropertyInstance();

    /**
     * 获取社区h5链接接口
     *
     */
    ITuyaCommunityH5Link getCommunityH5LinkInstance();

    /**
     * 获取社区服务 domain
     *
     * @return
     */
    ITuyaCommunityServiceDomain getServiceDomainInstance();

    /**
     * 获取社区服务 内部 domain
     *
     * @return
     */
    ITuyaCommunityServiceDomainInternal getServiceDomainInternalInstance();

}
