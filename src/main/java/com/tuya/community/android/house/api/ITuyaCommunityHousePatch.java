/*
 * Declares access to device business properties for authorized devices: a direct list read, a
 * callback-based list fetch, a single lookup by id, and argument-free clear and onDestroy calls.
 */
package com.tuya.community.android.house.api;

import com.tuya.smart.home.sdk.bean.DeviceBizPropBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.List;

/**
 * 房间补丁-授权设备信息
 */
public interface ITuyaCommunityHousePatch {


    /**
     * 获取授权的设备list
     */
    List<DeviceBizPropBean> getDeviceBizPropList();

    /**
     * 获取授权的设备list
     *
     * @param callback
     */
    void getDeviceBizPropList(ITuyaResultCallback<List<DeviceBizPropBean>> callback);

    void clear();

    DeviceBizPropBean getDeviceBizProp(String id);

    void onDestroy();

}
