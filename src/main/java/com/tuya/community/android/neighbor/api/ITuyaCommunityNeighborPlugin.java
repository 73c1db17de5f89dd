package com.tuya.community.android.neighbor.api;

/*
 * 涂鸦社区服务通过ITuyaHomeCommunity单例对象，实例化ITuyaCommunityNeighborPlugin对象，该插接口对外提供邻里插件需要实现的接口，其主要功能是初始化社区邻里实例
 */

public interface ITuyaCommunityNeighborPlugin {

    /**
     * 初始化社区邻里实例
     * @param  clientCountry  国家码
     * @param  clientCorpId  组织ID
     * @return  returnType ITuyaCommunityNeighborService
     */
    public ITuyaCommunityNeighborService getCommunityNeighborInstance(String clientCountry, String clientCorpId);


}
