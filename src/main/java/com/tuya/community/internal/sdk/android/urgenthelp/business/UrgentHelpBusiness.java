/*
 * Builds urgent-help API requests and sends them asynchronously through the request methods
 * inherited from Business. Each method creates ApiParams from an API-name constant and a version
 * string, adds post fields, then calls asyncRequest with the expected result class, or
 * asyncArrayList for the device list. The full save, contacts-only save and devices-only save all
 * target the same save API and differ only in the fields they post. No state is kept between calls
 * beyond the constants.
 */
package com.tuya.community.internal.sdk.android.urgenthelp.business;

import android.text.TextUtils;

import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpConfigBean;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpDeviceBean;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpRecordBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public class UrgentHelpBusiness extends Business {
    /**
     * 查询防区设备列表
     */
    private static final String URL_DEVICE_LIST = "tuya.industry.estate.app.defence.device.list";
    /**
     * 紧急求助保存配置
     */
    private static final String URL_SAVE_CONFIG = "tuya.industry.community.app.emergency.config.save";

    /**
     * 紧急求助发送求助
     */
    private static final String URL_SEND_HELP = "tuya.industry.community.app.emergency.help.ask.help";

    /**
     * 查看求助配置
     */
    private static final String URL_QUERY_CONFIG = "tuya.industry.community.app.emergency.config.detail";

    /**
     * API name for reading urgent-help records.
     */
    private static final String URL_HELP_QUERY_RECORD = "tuya.industry.community.app.emergency.help.query.record";
    /**
     * Posted as the type field of the device-list request.
     */
    private static final int TYPE_URGENT_HELP = 1;

    /**
     * Posts both joined strings as received, empty ones included, plus the two flags as boolean
     * post values, and expects a Boolean result.
     */
    public void saveHelpConfig(final String projectId, final String roomId, final String strContacts, final String strDevice, final boolean shakeable, final boolean toneAllow, final Business.ResultListener<Boolean> mResultListener) {
        ApiParams apiParams = new ApiParams(URL_SAVE_CONFIG, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("contacts", strContacts);
        apiParams.putPostData("devices", strDevice);
        apiParams.putPostData("shakeable", shakeable);
        apiParams.putPostData("toneAllow", toneAllow);
        asyncRequest(apiParams, Boolean.class, mResultListener);
    }

    /**
     * Same save API, but only contacts is posted; the devices, shakeable and toneAllow fields are
     * left out of the request entirely.
     */
    public void saveHelpContactsConfig( final String projectId, final String roomId, final String strContacts, final Business.ResultListener<Boolean> mResultListener) {
        ApiParams apiParams = new ApiParams(URL_SAVE_CONFIG, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("contacts", strContacts);
        asyncRequest(apiParams, Boolean.class, mResultListener);
    }

    /**
     * Same save API, posting only devices; the contacts and the two flags are not sent.
     */
    public void saveHelpDevicessConfig( String projectId, final String roomId, final String strDevice, final Business.ResultListener<Boolean> mResultListener) {
        ApiParams apiParams = new ApiParams(URL_SAVE_CONFIG, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("devices", strDevice);
        asyncRequest(apiParams, Boolean.class, mResultListener);
    }

    /**
     * Expects the response to parse into a TuyaCommunityUrgentHelpConfigBean, which asyncRequest
     * hands to the listener.
     */
    public void queryHelpConfig( String projectId, final String roomId, final Business.ResultListener<TuyaCommunityUrgentHelpConfigBean> mResultListener) {
        ApiParams apiParams = new ApiParams(URL_QUERY_CONFIG, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        asyncRequest(apiParams, TuyaCommunityUrgentHelpConfigBean.class, mResultListener);
    }

    public void sendHelpMsg( String projectId, final String roomId,  String lon, String lat, String position, final Business.ResultListener<Boolean> mResultListener) {
        ApiParams apiParams = new ApiParams(URL_SEND_HELP, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        // A null or empty position skips all three fields, so lon and lat are never sent on their
        // own; for example, position "" with lon "120.1" posts only projectId and roomId.
        if (position != null && !TextUtils.isEmpty(position)) {
            apiParams.putPostData("position", position);
            apiParams.putPostData("lon", lon);
            apiParams.putPostData("lat", lat);
        }
        asyncRequest(apiParams, Boolean.class, mResultListener);
    }

    /**
     * recordId and pageSize are posted exactly as given, and the reply is parsed into one
     * TuyaCommunityUrgentHelpRecordBean.
     */
    public void getHelpRecord(String projectId, String roomId, String recordId, int pageSize, final Business.ResultListener<TuyaCommunityUrgentHelpRecordBean> mResultListener) {
        ApiParams apiParams = new ApiParams(URL_HELP_QUERY_RECORD, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("recordId",recordId);
        apiParams.putPostData("pageSize",pageSize);
        asyncRequest(apiParams, TuyaCommunityUrgentHelpRecordBean.class, mResultListener);
    }

    public void getDefenceDeviceList(String projectId, String roomId, Long communityRoomId, final Business.ResultListener<ArrayList<TuyaCommunityUrgentHelpDeviceBean>> businessResultListener) {
        // This request uses API version 2.0, while every other request here uses 1.0.
        ApiParams apiParams = new ApiParams(URL_DEVICE_LIST, "2.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId",roomId);
        // The type value comes from the fixed TYPE_URGENT_HELP constant, not from any caller
        // argument.
        apiParams.putPostData("type",TYPE_URGENT_HELP);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("communityRoomId", communityRoomId);
        // asyncArrayList parses the response as an ArrayList of device beans rather than a single
        // object.
        asyncArrayList(apiParams, TuyaCommunityUrgentHelpDeviceBean.class, businessResultListener);
    }
}
