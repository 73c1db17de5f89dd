/*
 * Contract for house security: listing and applying arm modes, arming or disarming a house, and
 * managing defence zones of devices. Each operation is asynchronous and answers through a result
 * callback with data or through a success/failure callback. houseId is a String in most methods
 * but a long in modefyDefenceMode and deviceListInDefenceZone, so callers convert between the two
 * forms.
 */
package com.tuya.community.android.communitysecurity.api;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunityDefenceZoneBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunityHouseSecurityModeBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityDeviceBean;

import java.util.ArrayList;
import java.util.List;

public interface ITuyaCommunitySecurityService {

    /**
     * 设置布防模式 到自定义引用
     *
     * @param communityId
     * @param houseId
     * @param modeId
     * @param isSync
     * @param deviceIds
     * @param iSuccessFailureCallback
     */
    void modefyDefenceMode(String communityId, long houseId, long modeId, int isSync, List<String> deviceIds, ISuccessFailureCallback iSuccessFailureCallback);

    /**
     * 请求布防模式列表
     */
    void requestModeList(String communityId, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHouseSecurityModeBean>> iTuyaCommunityResultCallback);

    /**
     * security info
     */
    void requestSecurityInfo(String houseId, ITuyaCommunityResultCallback<TuyaCommunitySecurityBean> iTuyaCommunityResultCallback);

    /**
     * 撤布防 操作
     *
     * @param houseId
     * @param isArm
     * @param iTuyaCommunityResultCallback
     */
    void requestDefenceMode(String houseId, boolean isArm, ITuyaCommunityResultCallback<Long> iTuyaCommunityResultCallback);


    /**
     * Lists a house's defence zones; each element has the same bean type that defenceZoneDetail
     * returns for a single zone.
     */
    void requestDefenceZoneList(String houseId, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityDefenceZoneBean>> iTuyaCommunityResultCallback);


    /**
     * Creates a named zone from the given device ids. Only success or failure is reported, so the
     * new zone's id is not returned here, and requestDefenceZoneList lists the zones afterwards.
     */
    void createDefenceZone(String houseId, String name, List<String> deviceIds, ISuccessFailureCallback iSuccessFailureCallback);


    /**
     * Deletes the zone identified by areaId within the given house, and reports only success or
     * failure.
     */
    void deleteDefenceZone(String houseId, String areaId, ISuccessFailureCallback iSuccessFailureCallback);


    /**
     * Updates a zone's name, enabled flag and device ids. Its parameter order differs from
     * createDefenceZone: areaId and houseId come last.
     */
    void modefyDefenceZone(String name, boolean isEnable, List<String> deviceIds, String areaId, String houseId, ISuccessFailureCallback iSuccessFailureCallback);


    /**
     * Fetches a single zone by areaId, without a house id.
     */
    void defenceZoneDetail(String areaId, ITuyaCommunityResultCallback<TuyaCommunityDefenceZoneBean> iTuyaCommunityResultCallback);


    /**
     * Lists the devices in a zone; it takes houseId as a long and also a key argument, and returns
     * device beans rather than zone beans.
     */
    void deviceListInDefenceZone(String areaId, long houseId, String key, ITuyaCommunityResultCallback<ArrayList<TuyaCommunitySecurityDeviceBean>> iTuyaCommunityResultCallback);
}
