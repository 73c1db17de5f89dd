package com.tuya.community.android.property.api;

/**
 * 通过 ITuyaHomeCommunity 单例对象，实例化 ITuyaCommunityPropertyPlugin 对象，该插接口对外提供社区物业需要实现的接口，其主要功能是表明需要初始化的物业插件的类型
 */

public interface ITuyaCommunityPropertyPlugin {


    /**
     * 获取实例
     * @return ITuyaCommunityProperty
     */
    ITuyaCommunityProperty getTuyaCommunityPropertyInstance();

}
