package com.tuya.community.android.visualspeak.api;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.visualspeak.bean.TYVisualSpeakDeviceBean;
import com.tuya.community.android.visualspeak.enums.TYVisualSpeakCommunicationType;

import java.util.List;

/**
 * Access control also carries answer actions, so accept, reject and hangUp are part of this
 * contract.
 */
public interface ITuyaCommunityAccessControl extends IVisualSpeakAnswerAction{



    /**
     * 获取门禁列表
     * @param spaceId
     * @param groupId
     * @param callback
     */
    public void getAccessControlList(String spaceId, String groupId, ITuyaCommunityResultCallback<List<TYVisualSpeakDeviceBean>> callback);

    /**
     * 获取门禁状态
     * @param spaceId
     * @param groupId
     * @param devId
     * @param mac
     * @param callback
     */
    public void getAccessControlStatus(String spaceId, String groupId, String devId, String mac, ITuyaCommunityResultCallback<TYVisualSpeakCommunicationType> callback);

    /**
     * 获取门禁可视次数
     * @param spaceId
     * @param groupId
     * @param devId
     * @param callback
     */
    public void getAccessControlViewableTimes(String spaceId, String groupId,String devId, ITuyaCommunityResultCallback<Integer> callback);



    /**
     * 获取门禁列表
     * @param spaceId
     * @param groupId
     * @param callback
     */
    public void getDeviceList(String spaceId, String groupId, ITuyaCommunityResultCallback<List<TYVisualSpeakDeviceBean>> callback);

    /**
     * 获取门禁状态
     * @param spaceId
     * @param groupId
     * @param devId
     * @param mac
     * @param callback
     */
    public void getDeviceStatus(String spaceId, String groupId, String devId, String mac, ITuyaCommunityResultCallback<TYVisualSpeakCommunicationType> callback);

    /**
     * 获取门禁可视次数
     * @param spaceId
     * @param groupId
     * @param devId
     * @param callback
     */
    public void getDeviceViewableTimes(String spaceId, String groupId, String devId, ITuyaCommunityResultCallback<Integer> callback);


    /**
     * 获取门禁设备名称
     * @param spaceId
     * @param groupId
     * @param devId
     * @param callback
     */
    public void getSaasDeviceName(String spaceId, String groupId, String devId, ITuyaCommunityResultCallback<String> callback);


    /**
     * 开门
     * @param spaceId
     * @param devId
     * @param unlockIds
     * @param callback
     */
    public void openDoor(String spaceId, String devId, String unlockIds, ISuccessFailureCallback callback);

}
