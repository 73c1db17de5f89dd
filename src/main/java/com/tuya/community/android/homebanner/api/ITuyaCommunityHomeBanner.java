/*
 * Banner service for a community home page: fetches the banner layout type and the banner list for
 * a community id, handing each result to a callback instead of returning it, and declares
 * onDestory with no arguments.
 */
package com.tuya.community.android.homebanner.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.homebanner.bean.BannerListResponseBean;
import com.tuya.community.android.homebanner.bean.BannerTypeResponseBean;

import java.util.ArrayList;

/**
 * 广告位管理类
 */
public interface ITuyaCommunityHomeBanner {

    public void onDestory();

    /**
     * 获取指定小区乐高模板广告位类型
     * @param communityId
     * @param callback
     */
    public void getCommunityHomeBannerType(String communityId, ITuyaCommunityResultCallback<BannerTypeResponseBean> callback);

    /**
     * 获取指定小区的广告位数据
     * @param communityId
     * @param callback
     */
    public void getBannerList(String communityId, ITuyaCommunityResultCallback<ArrayList<BannerListResponseBean>> callback);

}
