package com.tuya.community.android.house.api;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.house.bean.TuyaCommunityAuditHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityHouseTreeBean;
import com.tuya.community.android.house.bean.TuyaCommunityListBean;

import java.util.ArrayList;

/**
 * 家庭管理接口
 * 添加家庭
 * 获取家庭列表
 * 获取家庭信息
 * 注销家庭
 */

public interface ITuyaCommunityHouseManager {

    /**
     * Each registered listener should be unregistered with the matching method once it is no
     * longer needed.
     */
    void registerTuyaHouseChangeListener(ITuyaHouseChangeListener listener);

    /**
     * Removes a listener that was registered with registerTuyaHouseChangeListener.
     */
    void unRegisterTuyaHouseChangeListener(ITuyaHouseChangeListener listener);


    /**
     * 创建家庭
     *
     * @param communityId 小区
     * @param buildingName 楼栋
     * @param unitName 单元
     * @param floorName 楼层
     * @param roomName 门号名
     * @param callback
     */
    void addHouse(String communityId, String buildingName, String unitName, String floorName, String roomName, ITuyaCommunityResultCallback<TuyaCommunityHouseBean> callback);

    /**
     * 获取小区房屋树列表
     *
     * @param communityId
     * @param callback
     */
    void getCommunityHouseTreeList(String communityId, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHouseTreeBean>> callback);


    /**
     * 获取家庭列表
     *
     * @param callback
     */
    void getHouseList(ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHouseBean>> callback);

    /**
     * 获取家庭信息
     *
     * @param communityId
     * @param callback
     */
    void getHouseInfo(long communityId, ITuyaCommunityResultCallback<TuyaCommunityHouseBean> callback);

    /**
     * 删除家庭
     *
     * @param communityId
     * @param houseId
     * @param callback
     */
    void deleteHouse(String communityId, long houseId, ISuccessFailureCallback callback);


    /**
     * 迁出家庭
     *
     * @param communityId
     * @param houseId
     * @param callback
     */
    void moveOutHouse(String communityId, String houseId, ISuccessFailureCallback callback);

    /**
     * 获取家庭审核结果
     *
     * @param communityId
     * @param houseId
     * @param callback
     */
    void getHouseAuditResult(String communityId, String houseId, ITuyaCommunityResultCallback<TuyaCommunityAuditHouseBean> callback);


    /**
     * 根据关键字和位置获取小区列表
     *
     * @param keyWord
     * @param lat
     * @param lon
     * @param callback
     */
    void getCommunityList(String keyWord, double lat, double lon, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityListBean>> callback);
    /**
     * 销毁
     */
    void onDestroy();

}
