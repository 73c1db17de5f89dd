package com.tuya.community.android.communityservice.api;

/**
 * 获取社区服务域名内部接口
 *
 */
public interface ITuyaCommunityServiceDomainInternal extends ITuyaCommunityServiceDomain {

  /**
   * 设置环境标签
   */
  void setEnvironmentTag(String tag);
}
