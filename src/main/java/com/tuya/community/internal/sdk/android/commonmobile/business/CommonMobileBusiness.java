/*
 * Builds and sends the contacts-list request using version 1.0 of the API, with project and home
 * ids as post data and a logged-in session required. The response is parsed asynchronously into
 * CommMobileData for the listener.
 */
package com.tuya.community.internal.sdk.android.commonmobile.business;

import com.tuya.community.android.commonmobile.bean.CommMobileData;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

public class CommonMobileBusiness extends Business {

    public static final String API_QUERY_CONTACTS_LIST = "tuya.industry.estate.app.property.company.contacts.list";

    public void getCommunityMobileList(String projectId, String housedId, ResultListener<CommMobileData> resultListener) {
        ApiParams apiParams = new ApiParams(API_QUERY_CONTACTS_LIST, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("homeId", housedId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, CommMobileData.class, resultListener);
    }
}
