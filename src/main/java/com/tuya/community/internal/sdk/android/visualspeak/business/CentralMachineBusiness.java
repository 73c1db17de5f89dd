/*
 * Cloud calls for central machine devices in a community: listing them, sending an action, and
 * checking availability. Every request is version 1.0, session-bound, and posts communityId as
 * "blockId".
 */
package com.tuya.community.internal.sdk.android.visualspeak.business;

import android.text.TextUtils;

import com.tuya.community.android.visualspeak.bean.TYCentralMachineBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public class CentralMachineBusiness extends Business {

    private static final String API_CENTRAL_MACHINE_LIST = "tuya.industry.community.app.centraldevice.query";
    private static final String API_PROPERTY_TALK_PROTOCOL_SEND = "tuya.industry.community.app.centraldevice.send";
    private static final String API_PROPERTY_TALK_CHECK_FREE = "tuya.industry.community.app.centraldeivce.hasfree";

    public void getDeviceList(String communityId, ResultListener<ArrayList<TYCentralMachineBean>> resultListener) {
        ApiParams apiParams = new ApiParams(API_CENTRAL_MACHINE_LIST, "1.0");
        apiParams.putPostData("blockId", communityId);
        apiParams.setSessionRequire(true);
        // asyncArrayList parses the response array into a list of TYCentralMachineBean.
        asyncArrayList(apiParams, TYCentralMachineBean.class, resultListener);
    }

    public void sendActionProtocol(String communityId, String deviceId, String sn, int type, ResultListener<String> resultListener) {
        ApiParams apiParams = new ApiParams(API_PROPERTY_TALK_PROTOCOL_SEND, "1.0");
        apiParams.putPostData("deviceId", deviceId);
        apiParams.putPostData("blockId", communityId);
        // sn is optional; when it is null or empty the field is left out of the post data instead
        // of being sent blank.
        if (!TextUtils.isEmpty(sn)) {
            apiParams.putPostData("sn", sn);
        }
        // type is posted as an integer exactly as given; no range is checked here.
        apiParams.putPostData("type", type);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, String.class, resultListener);
    }

    public void getCentralMachineStatus(String communityId, String deviceId, ResultListener<Object> resultListener) {
        ApiParams apiParams = new ApiParams(API_PROPERTY_TALK_CHECK_FREE, "1.0");
        apiParams.putPostData("deviceId", deviceId);
        apiParams.putPostData("blockId", communityId);
        apiParams.setSessionRequire(true);
        // The result is an untyped Object, so the listener mainly learns success or failure.
        asyncRequest(apiParams, Object.class, resultListener);
    }
}
