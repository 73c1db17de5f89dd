/*
 * Builds and sends the community security requests: alarm records, the security home data, defence
 * modes, and defence zones with their devices. Every public method follows one pattern. It creates
 * an ApiParams from one of the API name constants and a version, adds post fields, and may set the
 * session-required flag. It then hands the params to the inherited asyncRequest, which delivers
 * one object of the given class, or to asyncArrayList, which delivers an ArrayList of it. Results
 * reach the caller only through the ResultListener passed in, and no method keeps state between
 * calls.
 */
package com.tuya.community.internal.sdk.android.communitysecurity.business;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunityCreateDefenceZoneBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunityDefenceZoneBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityAlarmResponseBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityDeviceBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityModeBean;
import com.tuya.community.internal.sdk.android.communitysecurity.utils.StringParseUtils;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;
import java.util.List;

public class CommunitySecurityBusiness extends Business {
    /**
     * API names passed as the first ApiParams argument; each constant below is used by exactly one
     * public method, so renaming or removing one changes exactly one request.
     */
    private static final String API_COMMUNITY_SECURITY_HOME = "tuya.industry.estate.app.defence.init.data";
    private static final String API_COMMUNITY_SECURITY_SETTING_LIST = "tuya.industry.estate.app.defence.mode.list";
    private static final String API_COMMUNITY_SECURITY_DEFANCE_DETAIL = "tuya.industry.estate.app.defence.config.detail";
    private static final String API_COMMUNITY_SECURITY_DEFENCE_ZONE_LIST = "tuya.industry.estate.app.defence.config.list";
    private static final String API_COMMUNITY_SECURITY_DELETE_DEFANCE = "tuya.industry.estate.app.defence.config.del";
    private static final String API_COMMUNITY_SECURITY_CREATE_DEFANCE = "tuya.industry.estate.app.defence.config.create";
    private static final String API_COMMUNITY_SECURITY_DEFANCE_DEVICE_LIST = "tuya.industry.estate.app.defence.device.list";
    private static final String API_COMMUNITY_SECURITY_DEFENCE_OR_UNDO = "tuya.industry.estate.app.defence.mode.set";
    private static final String API_COMMUNITY_SECURITY_DEFANCE_CONFIG_MODIFY = "tuya.industry.estate.app.defence.config.modify";
    private static final String API_COMMUNITY_SECURITY_DEFENCE_MODEL_MODIFY = "tuya.industry.estate.app.defence.mode.modify";
    private static final String API_COMMUNITY_ALARM_LIST = "tuya.industry.estate.app.defence.alarm.list";
    private static final String API_COMMUNITY_ALARM_DELETE = "tuya.industry.estate.app.defence.alarm.del";
    private static final String API_COMMUNITY_ALARM_IGNORE = "tuya.industry.estate.app.defence.alarm.ignore";


    /**
     * Requests a page of alarm records for a room. The record argument is posted as alarmRecordId
     * and count as pageSize, so the caller steers paging through these two values; the whole page
     * arrives as one TuyaCommunitySecurityAlarmResponseBean.
     */
    public void alarmList(String projectId, String roomId, String record, int count, ResultListener<TuyaCommunitySecurityAlarmResponseBean> resultListener) {
        ApiParams apiParams = new ApiParams(API_COMMUNITY_ALARM_LIST, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("alarmRecordId", record);
        apiParams.putPostData("pageSize", count);
        // Sets the session-required flag; deleteAlarm, requestSecurityInfo, modefyDefenceMode,
        // modefyDefenceZone and defenceZoneDetail set it too, while the other eight methods leave
        // it unset.
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, TuyaCommunitySecurityAlarmResponseBean.class, resultListener);
    }

    /**
     * Deletes one alarm record by its id within the project; the server answer is parsed as a
     * Boolean.
     */
    public void deleteAlarm(String projectId, String alarmRecordId, ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams(API_COMMUNITY_ALARM_DELETE, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("alarmRecordId", alarmRecordId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Boolean.class, resultListener);

    }

    public void ignoreAlarm(String projectId, String alarmRecordId, boolean ignore, ResultListener<Boolean> resultListener) {

        ApiParams apiParams = new ApiParams(API_COMMUNITY_ALARM_IGNORE, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("alarmRecordId", alarmRecordId);
        // The boolean is sent as a numeric code: ignore = true posts operateType 2, ignore = false
        // posts 1.
        apiParams.putPostData("operateType", ignore ? 2 : 1);
        asyncRequest(apiParams, Boolean.class, resultListener);

    }


    /**
     * Fetches the security home data for a project and room as a single TuyaCommunitySecurityBean.
     */
    public void requestSecurityInfo(String projectId, String roomId, ResultListener<TuyaCommunitySecurityBean> resultListener) {
        ApiParams apiParams = new ApiParams(API_COMMUNITY_SECURITY_HOME, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, TuyaCommunitySecurityBean.class, resultListener);

    }

    public void requestModeList(String projectId, String roomId, ResultListener<ArrayList<TuyaCommunitySecurityModeBean>> resultListener) {
        ApiParams apiParams = new ApiParams(API_COMMUNITY_SECURITY_SETTING_LIST, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        // asyncArrayList is used here, so the listener receives an ArrayList of
        // TuyaCommunitySecurityModeBean rather than one bean.
        asyncArrayList(apiParams, TuyaCommunitySecurityModeBean.class, resultListener);
    }

    /**
     * Lists the defence zones that belong to one defence mode, identified by defenceZoneModeId.
     */
    public void requestdefenceZoneList(String projectId, String defenceZoneModeId, ResultListener<ArrayList<TuyaCommunityDefenceZoneBean>> resultListener) {
        ApiParams apiParams = new ApiParams(API_COMMUNITY_SECURITY_DEFENCE_ZONE_LIST, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneModeId", defenceZoneModeId);
        asyncArrayList(apiParams, TuyaCommunityDefenceZoneBean.class, resultListener);
    }



    /**
     * Switches a defence mode on or off; enable is posted as 1 or 0 and the response is parsed as
     * a Long.
     */
    public void requestDefenceMode(String projectId, String defenceZoneModeId, boolean enable, ResultListener<Long> resultListener) {
        ApiParams apiParams = new ApiParams(API_COMMUNITY_SECURITY_DEFENCE_OR_UNDO, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneModeId", defenceZoneModeId);
        apiParams.putPostData("enable", enable ? 1 : 0);
        asyncRequest(apiParams, Long.class, resultListener);
    }

    /**
     * Updates a mode's settings. delaySetTime, delayAlarmTime and notifyProperty are posted
     * exactly as given, with no range check in this method.
     */
    public void modefyDefenceMode(String projectId, String defenceZoneModeId, long delaySetTime, long delayAlarmTime, long notifyProperty, List<String> userList, ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams(API_COMMUNITY_SECURITY_DEFENCE_MODEL_MODIFY, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneModeId", defenceZoneModeId);
        // The user id list is converted by StringParseUtils.parseUserIds into the value posted as
        // userIds.
        apiParams.putPostData("userIds", StringParseUtils.parseUserIds(userList));
        apiParams.putPostData("delaySetTime", delaySetTime);
        apiParams.putPostData("delayAlarmTime", delayAlarmTime);
        apiParams.putPostData("notifyProperty", notifyProperty);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    public void createDefenceZone(String projectId, String defenceZoneModeId, String name, List<String> deviceIds,  ResultListener<TuyaCommunityCreateDefenceZoneBean> resultListener) {
        ApiParams apiParams = new ApiParams(API_COMMUNITY_SECURITY_CREATE_DEFANCE, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneModeId", defenceZoneModeId);
        apiParams.putPostData("name", name);
        // deviceIds goes through StringParseUtils.parseListSting before posting, the same
        // conversion modefyDefenceZone applies.
        apiParams.putPostData("deviceIds", StringParseUtils.parseListSting(deviceIds));
        asyncRequest(apiParams, TuyaCommunityCreateDefenceZoneBean.class, resultListener);

    }

    public void modefyDefenceZone(String projectId, String name, boolean enable, List<String> deviceIds ,String defenceZoneConfigId, String defenceZoneModeId,  ResultListener<Boolean> resultListener) {
        // This request alone asks for API version 2.0; every other method here uses 1.0.
        ApiParams apiParams = new ApiParams(API_COMMUNITY_SECURITY_DEFANCE_CONFIG_MODIFY, "2.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneModeId", defenceZoneModeId);
        apiParams.putPostData("defenceZoneConfigId", defenceZoneConfigId);
        apiParams.putPostData("name", name);
        // enable is encoded as 1 or 0, the same encoding requestDefenceMode uses.
        apiParams.putPostData("enable", enable ? 1 : 0);
        apiParams.putPostData("deviceIds", StringParseUtils.parseListSting(deviceIds));
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }


    /**
     * Both the zone's config id and its mode id are posted; the answer is parsed as a Boolean.
     */
    public void deleteDefenceZone(String projectId, String defenceZoneConfigId, String defenceZoneModeId, ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams(API_COMMUNITY_SECURITY_DELETE_DEFANCE, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneModeId", defenceZoneModeId);
        apiParams.putPostData("defenceZoneConfigId", defenceZoneConfigId);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    public void deviceListInDefenceZone(String projectId, String roomId, long communityRoomId, String defenceZoneConfigId, ResultListener<ArrayList<TuyaCommunitySecurityDeviceBean>> resultListener) {

        ApiParams apiParams = new ApiParams(API_COMMUNITY_SECURITY_DEFANCE_DEVICE_LIST, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneConfigId", defenceZoneConfigId);
        apiParams.putPostData("roomId", roomId);
        // The room is sent twice: roomId as the caller's string and communityRoomId as a long,
        // both in the same request.
        apiParams.putPostData("communityRoomId", communityRoomId);
        asyncArrayList(apiParams, TuyaCommunitySecurityDeviceBean.class, resultListener);

    }


    /**
     * Fetches one defence zone's detail, parsed into TuyaCommunityDefenceZoneBean, the same
     * element type requestdefenceZoneList returns.
     */
    public void defenceZoneDetail(String projectId, String defenceZoneConfigId, ResultListener<TuyaCommunityDefenceZoneBean> resultListener) {

        ApiParams apiParams = new ApiParams(API_COMMUNITY_SECURITY_DEFANCE_DETAIL, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneConfigId", defenceZoneConfigId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, TuyaCommunityDefenceZoneBean.class, resultListener);

    }


}
