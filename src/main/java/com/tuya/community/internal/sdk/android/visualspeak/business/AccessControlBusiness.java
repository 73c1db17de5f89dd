/*
 * Asynchronous cloud calls for access-control intercom actions: opening a door, rejecting or
 * recording a call, and querying available times, conversation status and device name. Each method
 * builds version 1.0 ApiParams for its named API, posts its arguments as form fields, and marks
 * the request as needing a logged-in session. It then relies on Business to parse the response
 * into the given class and report to the listener. The communityId argument is always posted under
 * the field name "blockId".
 */
package com.tuya.community.internal.sdk.android.visualspeak.business;

import com.tuya.community.internal.sdk.android.visualspeak.bean.TYAccessControlStatusBean;
import com.tuya.community.internal.sdk.android.visualspeak.bean.TYAccessControlViewTimesBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

public class AccessControlBusiness extends Business {

    /**
     * Cloud API names used by the methods below, each called at version "1.0".
     */
    static final String API_OPEN_DOOR = "tuya.industry.community.app.open.door";
    static final String API_VISUAL_TALK_REJECT = "tuya.industry.community.app.cloudtalk.reject";
    static final String API_VISUAL_TALK_HAND_OFF = "tuya.industry.community.app.cloudtalk.save";
    static final String API_VISUAL_TALK_SAAS_DEVICE_NAME = "tuya.industry.community.app.cloudtalk.device.detail";
    static final String API_VISUAL_TALK_AVAILABLE_TIMES = "tuya.industry.community.app.cloudtalk.callVideoNumber";
    static final String API_VISUAL_TALK_STATUS = "tuya.industry.community.app.cloudtalk.conversationStatus";


    /**
     * Posts device, community and room; the response is parsed as a plain Object, so callers get
     * only success or failure plus an untyped result.
     */
    public void openDoor(String deviceId, String communityId, String roomId, ResultListener<Object> resultListener) {
        ApiParams apiParams = new ApiParams(API_OPEN_DOOR, "1.0");
        apiParams.putPostData("deviceId", deviceId);
        apiParams.putPostData("blockId", communityId);
        apiParams.putPostData("roomId", roomId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Object.class, resultListener);
    }

    /**
     * Same fields as openDoor plus the call's sn; the result is delivered as a String.
     */
    public void reject(String communityId, String roomId, String deviceId, String sn, ResultListener<String> resultListener) {
        ApiParams apiParams = new ApiParams(API_VISUAL_TALK_REJECT, "1.0");
        apiParams.putPostData("blockId", communityId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("deviceId", deviceId);
        apiParams.putPostData("sn", sn);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, String.class, resultListener);
    }


    /**
     * Sends the call record to the cloudtalk.save API. callTime, talkTime and direction are posted
     * as the caller's strings, with no format checking done here.
     */
    public void hangUp(String communityId, String roomId, String deviceId, String callTime, String talkTime, String direction, ResultListener<String> resultListener) {
        ApiParams apiParams = new ApiParams(API_VISUAL_TALK_HAND_OFF, "1.0");
        apiParams.putPostData("blockId", communityId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("deviceId", deviceId);
        apiParams.putPostData("callTime", callTime);
        apiParams.putPostData("talkTime", talkTime);
        apiParams.putPostData("direction", direction);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, String.class, resultListener);
    }


    /**
     * Result is parsed into TYAccessControlViewTimesBean, whose callVideoEntranceGuard field
     * carries the count.
     */
    public void getDeviceAvailableTimes(String deviceId, String communityId, String roomId, ResultListener<TYAccessControlViewTimesBean> resultListener) {
        ApiParams apiParams = new ApiParams(API_VISUAL_TALK_AVAILABLE_TIMES, "1.0");
        apiParams.putPostData("deviceId", deviceId);
        apiParams.putPostData("blockId", communityId);
        apiParams.putPostData("roomId", roomId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, TYAccessControlViewTimesBean.class, resultListener);
    }

    /**
     * Needs the call sn as well as device, community and room; the result is parsed into
     * TYAccessControlStatusBean.
     */
    public void getDeviceStatus(String deviceId, String communityId, String roomId, String sn, ResultListener<TYAccessControlStatusBean> resultListener) {
        ApiParams apiParams = new ApiParams(API_VISUAL_TALK_STATUS, "1.0");
        apiParams.putPostData("deviceId", deviceId);
        apiParams.putPostData("blockId", communityId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("sn", sn);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, TYAccessControlStatusBean.class, resultListener);
    }

    /**
     * Field order matches openDoor; the device name comes back as a String result.
     */
    public void getSaasDeviceName(String deviceId, String communityId, String roomId, ResultListener<String> resultListener) {
        ApiParams apiParams = new ApiParams(API_VISUAL_TALK_SAAS_DEVICE_NAME, "1.0");
        apiParams.putPostData("deviceId", deviceId);
        apiParams.putPostData("blockId", communityId);
        apiParams.putPostData("roomId", roomId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, String.class, resultListener);
    }
}
