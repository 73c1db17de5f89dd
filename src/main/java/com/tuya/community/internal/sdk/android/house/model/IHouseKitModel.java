/*
 * Declares the operations of a model scoped to one house: loading its detail, groups and rooms,
 * editing its name and location, managing rooms, and ordering rooms, devices and homes. Apart from
 * getGroupDeviceList, which takes a home id, no method names a house, so an implementation must
 * hold the house it serves. Results arrive through callbacks, except for the two room lookups.
 */
package com.tuya.community.internal.sdk.android.house.model;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.house.bean.CommunityDeviceAndGroupInHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityRoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.List;

public interface IHouseKitModel {
    void getGroupDeviceList(long home, String orderType, ITuyaResultCallback<List<GroupDeviceBean>> callback);

    void getHouseDetail(ITuyaCommunityResultCallback<TuyaCommunityHouseBean> callback);

    void updateHouse(double lon, double lat, String name, ISuccessFailureCallback callback);

    /**
     * A second updateHouse overload that also carries a geo name, room names and a share flag, and
     * reports through IResultCallback rather than ISuccessFailureCallback.
     */
    void updateHouse(String name, double lon, double lat, String geoName, List<String> rooms, boolean isShare, IResultCallback resultCallback);

    void queryRoomList(ITuyaCommunityResultCallback<List<TuyaCommunityRoomBean>> resultCallback);

    /**
     * Returns its list directly with no callback, as queryRoomInfoByGroup also does.
     */
    List<TuyaCommunityRoomBean> queryRoomInfoByDevice(List<DeviceBean> deviceBeanList);

    List<TuyaCommunityRoomBean> queryRoomInfoByGroup(List<GroupBean> groupBeans);

    void addRoom(String name, ITuyaCommunityResultCallback<TuyaCommunityRoomBean> callback);

    void removeRoom(long roomId, ISuccessFailureCallback successFailureCallback);

    void sortRoom(List<Long> roomIDS, ISuccessFailureCallback successFailureCallback);

    void sortDevInHouse(long roomId, List<CommunityDeviceAndGroupInHouseBean> dataInHouseBeans, ISuccessFailureCallback successFailureCallback);

    void sortHome(List<Long> homeIDS, IResultCallback resultCallback);
}
