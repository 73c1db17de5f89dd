/*
 * Sends two session-bound requests to the community backend and hands each parsed list to the
 * caller's listener. Each method builds ApiParams from an API name and a version, adds the
 * caller's identifiers as post fields, and marks the call as needing a logged-in session. It then
 * passes the element class to the inherited asyncArrayList, so the response reaches the listener
 * as an ArrayList of that bean type.
 */
package com.tuya.community.internal.sdk.android.communityservice.business;

import com.tuya.community.android.communityservice.bean.CommunityServiceTypeBean;
import com.tuya.community.android.property.bean.CommAnnounceResponseBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public class ServiceBusiness extends Business {

    public static final String API_COMMUNITY_ANNOUNCE_ROLL_LIST = "tuya.industry.community.app.announcement.roll.list";
    public static final String API_COMMUNITY_SERVICE_CONFIGURATION_LIST = "tuya.industry.estate.app.community.list.query";

    /**
     * Calls version "1.0" of the announcement roll-list API and sends the block and room ids as
     * they are given.
     */
    public void getAnnounceList(String blockId, String roomId,
                                         final ResultListener<ArrayList<CommAnnounceResponseBean>> listener) {
        ApiParams apiParams = new ApiParams(API_COMMUNITY_ANNOUNCE_ROLL_LIST, "1.0");
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("roomId", roomId);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, CommAnnounceResponseBean.class, listener);
    }

    public void getCommunityServiceList(String projectId,String servicePageShow,String homeShow,
                                    final ResultListener<ArrayList<CommunityServiceTypeBean>> listener) {
        // Calls this endpoint at version "2.0" and sends the two show flags as strings, not as
        // booleans.
        ApiParams apiParams = new ApiParams(API_COMMUNITY_SERVICE_CONFIGURATION_LIST, "2.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("servicePageShow", servicePageShow);
        apiParams.putPostData("homeShow", homeShow);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, CommunityServiceTypeBean.class, listener);
    }

}
