package com.tuya.community.android.visualspeak.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.visualspeak.bean.TYMonitorDeviceBean;

import java.util.ArrayList;

/**
 * 社区公共设备可视。
 */
public interface ITuyaCommunityPublicMonitor {

    /**
     * 查询小区公共摄像头列表
     * @param spaceId
     * @param groupId
     * @param callback
     */
    public  void getPublicMonitorList(String spaceId, String groupId, ITuyaCommunityResultCallback<ArrayList<TYMonitorDeviceBean>> callback);

    /**
     * 查询摄像头列表
     * @param spaceId
     * @param groupId
     * @param callback
     */
    public  void getDeviceList(String spaceId, String groupId, ITuyaCommunityResultCallback<ArrayList<TYMonitorDeviceBean>> callback);

}
