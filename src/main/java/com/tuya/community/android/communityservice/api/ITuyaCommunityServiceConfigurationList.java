/*
 * Declares the lookup of community service configuration, whose result comes back through a
 * callback rather than a return value, plus a release method.
 */
package com.tuya.community.android.communityservice.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.communityservice.bean.CommunityServiceTypeBean;

import java.util.ArrayList;

/**
 * 读取社区服务配置详情
 *
 */
public interface ITuyaCommunityServiceConfigurationList {
    /**
     * Takes the community, space and menu ids and reports a list of service type beans to the
     * callback.
     */
    public void getTuyaCommunityServicList(String communityId, String spaceId, String firstFunctionMenu, ITuyaCommunityResultCallback<ArrayList<CommunityServiceTypeBean>> callback);

    /**
     * 释放接口
     */
    void onDestory();
}
