package com.tuya.community.android.house.api;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.house.bean.CommunityDeviceAndGroupInHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityRoomBean;
import com.tuya.community.android.house.bean.TuyaCommunityWeatherBean;
import com.tuya.community.android.house.bean.TuyaCommunityWeatherSketchBean;
import com.tuya.smart.home.sdk.callback.ITuyaDeviceUpgradeStatusCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;
import java.util.Map;

/**
 * 社区家庭管理接口
 */

public interface ITuyaCommunityHouse {

    /**
     * 获取家庭信息
     * @return TuyaCommunityHouseBean
     */
    TuyaCommunityHouseBean getHouseBean();

    /**
     * 获取家庭信息
     * @param callback
     */
    void getHouseDetail(ITuyaCommunityResultCallback<TuyaCommunityHouseBean> callback);

    /**
     * 获取设备所在房间信息
     * @param deviceBeans
     * @return
     */
    List<TuyaCommunityRoomBean> queryRoomInfoByDevice(List<DeviceBean> deviceBeans);

    /**
     * 获取群组所在房间信息
     *
     * @param groupBeans
     * @return
     * @deprecated
     */
    @Deprecated
    List<TuyaCommunityRoomBean> queryRoomInfoByGroup(List<GroupBean> groupBeans);

    /**
     * 新增房间
     * @param roomName
     * @param callback
     */
    void addHouseRoom(String roomName, ITuyaCommunityResultCallback<TuyaCommunityRoomBean> callback);


    /**
     * 删除房间
     * @param roomId
     * @param callback
     */
    void removeHouseRoom(long roomId,ISuccessFailureCallback callback);

    /**
     * 房间排序
     * @param roomIds
     * @param callback
     */
    void sortHouseRoom(List<Long> roomIds, ISuccessFailureCallback callback);

    /**
     * 绑定配网设备
     * @param devIds
     * @param callback
     */
    void bindNewConfigDevs(List<String> devIds, ISuccessFailureCallback callback);

    /**
     * 设备及设备组合排序
     * @param deviceAndGroupInRoomBeans
     * @param callback
     */
    void sortDeviceOrGroup(List<CommunityDeviceAndGroupInHouseBean> deviceAndGroupInRoomBeans, ISuccessFailureCallback callback);

    /**
     * 获取本地缓存的家庭信息
     * @param callback
     */
    void getHouseLocalCache(ITuyaCommunityResultCallback<TuyaCommunityHouseBean> callback);

    /**
     * 获取天气信息 详细
     * @param type
     * @param data
     * @param callback
     */
    void getHouseWeatherDetail(int type, Map<String, Object> data, ITuyaCommunityResultCallback<List<TuyaCommunityWeatherBean>> callback);

    /**
     * 获取天气信息 简约
     * @param lat
     * @param lon
     * @param callback
     */
    void getHouseWeatherSketch(double lat, double lon, ITuyaCommunityResultCallback<TuyaCommunityWeatherSketchBean> callback);

    /**
     * 更新位置信息
     * @param lat
     * @param lon
     * @param locName
     * @param callback
     */
    void updateHouseLocation(double lat, double lon, String locName, ISuccessFailureCallback callback);

    /**
     * 注册家庭状态监听
     * @param listener
     */
    void registerHouseStatusListener(ITuyaHouseStatusListener listener);

    /**
     * 注销家庭状态监听
     * @param listener
     */
    void unRegisterHouseStatusListener(ITuyaHouseStatusListener listener);

    /**
     * 注册家庭中设备状态监听
     *
     * @param listener
     */
    void registerHomeDeviceStatusListener(ITuyaHouseDeviceStatusListener listener);

    /**
     * 注销家庭中设备状态监听
     *
     * @param listener
     */
    void unRegisterHomeDeviceStatusListener(ITuyaHouseDeviceStatusListener listener);

    /**
     * 注册设备升级状态监听
     *
     * @param upgradeStatusCallback
     */
    void registerUpgradeStatusListener(ITuyaDeviceUpgradeStatusCallback upgradeStatusCallback);

    /**
     * 取消订阅主题
     *
     * @param uuids
     */
    void unSubscribeTopics(List<String> uuids);

    /**
     * 销毁
     */
    void onDestroy();
}
