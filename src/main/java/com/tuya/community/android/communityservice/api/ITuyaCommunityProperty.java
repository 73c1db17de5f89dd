package com.tuya.community.android.communityservice.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.property.bean.CommAnnounceResponseBean;

import java.util.ArrayList;

/**
 * 读取物业公告接口
 *
 */
public interface ITuyaCommunityProperty {

    /**
     * 获取近期公告列表
     *
     * @param communityId
     * @param spaceId
     * @param callback
     */
     void getRecentAnnounceList(String communityId, String spaceId, ITuyaCommunityResultCallback<ArrayList<CommAnnounceResponseBean>> callback);


    /**
     * 生成物业公告列表HTML5链接
     *
     * @param communityId
     * @param spaceId
     * @return
     */
    String getAnnounceListWebUrl(String communityId, String spaceId);

    /**
     * 生成物业公告详情HTML5链接
     *
     * @param communityId
     * @param spaceId
     * @param announceId
     * @return
     */
    String getAnnounceDetailWebUrl(String communityId, String spaceId, String announceId);

    /**
     * 释放接口
     */
    void onDestory();
}
