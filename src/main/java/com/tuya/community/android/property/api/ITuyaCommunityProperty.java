package com.tuya.community.android.property.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.property.bean.CommAnnounceResponseBean;

import java.util.ArrayList;

/**
 * 根据ITuyaHomeCommunity单例对象的标识来获取对应的Plug类型，返回对应的Plug实例
 */

public interface ITuyaCommunityProperty {
    /**
     * 请求公告列表
     *
     * @param communityId 社区ID
     * @param language    语言
     * @param callback    回调公告列表
     */
    void getRecentAnnounceList(String communityId, String language, ITuyaCommunityResultCallback<ArrayList<CommAnnounceResponseBean>> callback);

    /**
     * 获取公告列表面的url
     *
     * @param language 语言
     * @return url
     */
    String getAnnounceListWebUrl(String language);

    /**
     * 获取公告详情面的url
     *
     * @param communityId 社区ID
     * @param language    语言
     * @return url
     */
    String getAnnouceDetailWebUrl(String communityId, String language);


    /**
     * 销毁
     */
    void onDestroy();
}
