/*
 * Builds the two home banner API requests for a project and sends them asynchronously through the
 * inherited Business request methods, which deliver the result to the given listener.
 */
package com.tuya.community.internal.sdk.android.homebanner.business;

import com.tuya.community.android.homebanner.bean.BannerListResponseBean;
import com.tuya.community.android.homebanner.bean.BannerTypeResponseBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public class HomeBannerBusiness extends Business {

    public static final String API_COMMUNITY_BANNER_TYPE = "tuya.industry.estate.app.home.detail";
    public static final String API_COMMUNITY_BANNER_LIST = "tuya.industry.estate.app.carousel.list";

    //banner 类型
    public void getBannerType(String project, final Business.ResultListener<BannerTypeResponseBean> resultListener) {
        // The second argument is the API version sent with the name, and the list request below
        // uses a different one.
        final ApiParams apiParams = new ApiParams(API_COMMUNITY_BANNER_TYPE, "1.0");
        apiParams.putPostData("projectId", project);
        // Marks the request as needing a logged-in session.
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, BannerTypeResponseBean.class, resultListener);
    }

    //banner 列表
    public void getBannerList(String project, final Business.ResultListener<ArrayList<BannerListResponseBean>> resultListener) {
        final ApiParams apiParams = new ApiParams(API_COMMUNITY_BANNER_LIST, "2.0");
        apiParams.putPostData("projectId", project);
        apiParams.setSessionRequire(true);
        // asyncArrayList parses the response as a list of BannerListResponseBean, while
        // asyncRequest above parses one BannerTypeResponseBean.
        asyncArrayList(apiParams, BannerListResponseBean.class, resultListener);
    }
}
