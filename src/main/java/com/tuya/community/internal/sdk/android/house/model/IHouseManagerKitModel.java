/*
 * Declares house operations that are not tied to one bound house: finding communities by text and
 * coordinates, fetching a community's house tree, listing, adding and reading houses, checking an
 * audit result, and moving out of or deleting a home for a user id. Every method returns nothing
 * and reports through a success/failure callback or a typed result callback.
 */
package com.tuya.community.internal.sdk.android.house.model;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.house.bean.TuyaCommunityAuditHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityHouseTreeBean;
import com.tuya.community.android.house.bean.TuyaCommunityListBean;

import java.util.ArrayList;

public interface IHouseManagerKitModel {
    void getCommunityHomeTreeList(String communityId, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHouseTreeBean>> callback);

    void moveOutHome(String uid, String extension, ISuccessFailureCallback successFailureCallback);

    void deleteHome(String uid, long homeId, ISuccessFailureCallback successFailureCallback);

    void getHouseInfo(long homeId, ITuyaCommunityResultCallback<TuyaCommunityHouseBean> operationCallback);

    void getCommunityList(String content, double lon, double lat, ITuyaCommunityResultCallback<ArrayList<TuyaCommunityListBean>> resultCallback);

    /**
     * Takes the same uid and extension pair as moveOutHome.
     */
    void getHomeAuditResult(String uid, String extension, ITuyaCommunityResultCallback<TuyaCommunityAuditHouseBean> resultResponseCallback);

    void getHouseList(ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHouseBean>> resultCallback);

    void addHouse(String houseName, String geoName, String address, String city, String town, ITuyaCommunityResultCallback<TuyaCommunityHouseBean> resultResponseCallback);
}
