/*
 * Builds and sends the house security server requests. Each public method packs its arguments into
 * an ApiParams for one fixed endpoint name and API version. It then hands that to the inherited
 * asyncRequest, or to asyncArrayList for list replies, together with the bean class the reply is
 * read into and the caller's listener. The methods share no state beyond the endpoint constants,
 * so they can be called in any order, and any sequence between calls, such as reading a zone
 * before editing it, is up to the caller.
 */
package com.tuya.community.internal.sdk.android.housesecurity.business;

import com.tuya.community.android.hosuesecurity.bean.CommunitySecurityModeSettingBean;
import com.tuya.community.android.hosuesecurity.bean.CommunitySecurityPlaceConfigBean;
import com.tuya.community.android.hosuesecurity.bean.CommunitySecurityPlaceDetailBean;
import com.tuya.community.android.hosuesecurity.bean.HouseSecurityAlarmRecordResponseBean;
import com.tuya.community.android.hosuesecurity.bean.HouseSecurityDefenceDeviceItemBean;
import com.tuya.community.android.hosuesecurity.bean.HouseSecurityHomeBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public class HouseSecurityBusiness extends Business {

    /**
     * Each constant names one server action and is used by exactly one method below, so changing a
     * value affects only that one call.
     */
    private final static String URL_HOUSE_SECURITY_HOME = "tuya.industry.estate.app.defence.init.data";
    private final static String URL_HOUSE_SECURITY_ALARM_RECORD = "tuya.industry.estate.app.defence.alarm.list";
    private final static String URL_HOUSE_SECURITY_DELETE_ALARM_RECORD = "tuya.industry.estate.app.defence.alarm.del";
    private final static String URL_HOUSE_SECURITY_DEFANCE_OR_UNDO = "tuya.industry.estate.app.defence.mode.set";
    private final static String URL_HOUSE_SECURITY_DEFENCE_ZONE_DETAIL = "tuya.industry.estate.app.defence.config.detail";
    private final static String URL_HOUSE_SECURITY_EDIT_DEFENCE_ZONE = "tuya.industry.estate.app.defence.config.modify";
    /**
     * The constant names and endpoint strings for delete and create match: this "DELETE"
     * constant holds the delete endpoint, and the "CREATE" constant holds the create endpoint.
     * Each method uses its constant by name.
     */
    private final static String URL_HOUSE_SECURITY_DELETE_DEFENCE_ZONE = "tuya.industry.estate.app.defence.config.del";
    private final static String URL_HOUSE_SECURITY_CREATE_DEFENCE_ZONE = "tuya.industry.estate.app.defence.config.create";
    private final static String URL_HOUSE_SECURITY_IGNORE_ALARM = "tuya.industry.estate.app.defence.alarm.ignore";
    private final static String URL_HOUSE_SECURITY_DEFENCE_ZONE_LIST = "tuya.industry.estate.app.defence.config.list";
    private final static String URL_HOUSE_SECURITY_SETTING_LIST = "tuya.industry.estate.app.defence.mode.list";
    private final static String URL_HOUSE_SECURITY_MODE_MODIFY = "tuya.industry.estate.app.defence.mode.modify";
    private final static String URL_HOUSE_SECURITY_DEVICE_LIST = "tuya.industry.estate.app.defence.device.list";

    /**
     * Posts projectId and roomId with a session required, and the reply is read into a single
     * HouseSecurityHomeBean for the callback.
     */
    public void getHouseSecurityHomeData(String projectId, String roomId,
                                         Business.ResultListener<HouseSecurityHomeBean> callback) {
        ApiParams apiParams = new ApiParams(URL_HOUSE_SECURITY_HOME, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, HouseSecurityHomeBean.class, callback);
    }

    /**
     * Fetches alarm records. alarmRecordId and pageSize are posted as given with no range check
     * here, and the reply comes back as one HouseSecurityAlarmRecordResponseBean rather than as a
     * list.
     */
    public void getHouseSecurityAlarmRecord(String projectId, String roomId,
                                            String alarmRecordId, int pageSize,
                                            Business.ResultListener<HouseSecurityAlarmRecordResponseBean> callback) {
        ApiParams apiParams = new ApiParams(URL_HOUSE_SECURITY_ALARM_RECORD, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("alarmRecordId", alarmRecordId);
        apiParams.putPostData("pageSize", pageSize);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, HouseSecurityAlarmRecordResponseBean.class, callback);
    }

    /**
     * The recordId argument is posted under the key alarmRecordId, so the field name sent differs
     * from the parameter name, and the reply is handed over as a String.
     */
    public void deleteHouseSecurityAlarmRecord(String projectId, String recordId, Business.ResultListener<String> callback) {
        ApiParams apiParams = new ApiParams(URL_HOUSE_SECURITY_DELETE_ALARM_RECORD, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("alarmRecordId", recordId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, String.class, callback);
    }

    /**
     * Switches a defence mode using the int enable, posted unchanged. The reply is typed as Long,
     * and unlike the home, record, detail, edit and mode-modify calls, this request sets no
     * session requirement.
     */
    public void defanceOrUndo(String projectId, String defenceZoneModeId, int enable,
                              final Business.ResultListener<Long> callback) {
        ApiParams apiParams = new ApiParams(URL_HOUSE_SECURITY_DEFANCE_OR_UNDO, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneModeId", defenceZoneModeId);
        apiParams.putPostData("enable", enable);
        asyncRequest(apiParams, Long.class, callback);
    }

    /**
     * Reads one zone config by defenceZoneConfigId with a session required, and the reply is one
     * CommunitySecurityPlaceDetailBean.
     */
    public void getDefenceZoneDetail(String projectId, String defenceZoneConfigId, Business.ResultListener<CommunitySecurityPlaceDetailBean> callback) {
        ApiParams apiParams = new ApiParams(URL_HOUSE_SECURITY_DEFENCE_ZONE_DETAIL, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneConfigId", defenceZoneConfigId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, CommunitySecurityPlaceDetailBean.class, callback);
    }

    public void editDefenceZone(String projectId, String defenceZoneModeId, String defenceZoneConfigId,
                                String name, int enable, String deviceIds, Business.ResultListener<Boolean> callback) {
        // This is the only request in the class sent at API version 2.0, so the version string and
        // the six posted fields should be kept in step when either changes.
        ApiParams apiParams = new ApiParams(URL_HOUSE_SECURITY_EDIT_DEFENCE_ZONE, "2.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneModeId", defenceZoneModeId);
        apiParams.putPostData("defenceZoneConfigId", defenceZoneConfigId);
        apiParams.putPostData("name", name);
        apiParams.putPostData("enable", enable);
        // deviceIds is a single String posted as is, and nothing here splits, joins or checks it.
        apiParams.putPostData("deviceIds", deviceIds);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Boolean.class, callback);
    }

    /**
     * Goes through URL_HOUSE_SECURITY_DELETE_DEFENCE_ZONE, whose value is the config.del
     * endpoint.
     */
    public void deleteDefenceZone(String projectId, String defenceZoneModeId, String defenceZoneConfigId, Business.ResultListener<String> callback) {
        ApiParams apiParams = new ApiParams(URL_HOUSE_SECURITY_DELETE_DEFENCE_ZONE, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneModeId", defenceZoneModeId);
        apiParams.putPostData("defenceZoneConfigId", defenceZoneConfigId);
        asyncRequest(apiParams, String.class, callback);
    }

    /**
     * Goes through URL_HOUSE_SECURITY_CREATE_DEFENCE_ZONE, whose value is the config.create endpoint.
     */
    public void createDefenceZone(String projectId, String defenceZoneModeId, String name, String deviceIds, Business.ResultListener<String> callback) {
        // No config id is posted because the zone does not exist yet, and name and deviceIds are
        // sent unchanged.
        ApiParams apiParams = new ApiParams(URL_HOUSE_SECURITY_CREATE_DEFENCE_ZONE, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneModeId", defenceZoneModeId);
        apiParams.putPostData("name", name);
        apiParams.putPostData("deviceIds", deviceIds);
        asyncRequest(apiParams, String.class, callback);
    }

    /**
     * operateType is posted as a raw int with no mapping or check, and the reply is a String.
     */
    public void ignoreAlarm(String projectId, String alarmRecordId, int operateType, Business.ResultListener<String> callback) {
        ApiParams apiParams = new ApiParams(URL_HOUSE_SECURITY_IGNORE_ALARM, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("alarmRecordId", alarmRecordId);
        apiParams.putPostData("operateType", operateType);
        asyncRequest(apiParams, String.class, callback);
    }

    /**
     * asyncArrayList is used here instead of asyncRequest, so the reply is delivered as an
     * ArrayList of CommunitySecurityPlaceConfigBean rather than as a single bean.
     */
    public void getDefenceZoneList(String projectId, String defenceZoneModeId, Business.ResultListener<ArrayList<CommunitySecurityPlaceConfigBean>> callback) {
        ApiParams apiParams = new ApiParams(URL_HOUSE_SECURITY_DEFENCE_ZONE_LIST, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneModeId", defenceZoneModeId);
        asyncArrayList(apiParams, CommunitySecurityPlaceConfigBean.class, callback);
    }

    /**
     * Lists the mode settings for a room through asyncArrayList, with one
     * CommunitySecurityModeSettingBean per entry.
     */
    public void getSecurityModeSetting(String projectId, String roomId, Business.ResultListener<ArrayList<CommunitySecurityModeSettingBean>> callback) {
        ApiParams apiParams = new ApiParams(URL_HOUSE_SECURITY_SETTING_LIST, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        asyncArrayList(apiParams, CommunitySecurityModeSettingBean.class, callback);
    }

    /**
     * userIds is one String, while the two delay values and notifyProperty are ints, and all are
     * posted unchanged with a session required before the Boolean reply is returned.
     */
    public void editSecurityModeSetting(String projectId, String defenceZoneModeId, String userIds,
                                        int delaySetTime, int delayAlarmTime, int notifyProperty, Business.ResultListener<Boolean> callback) {
        ApiParams apiParams = new ApiParams(URL_HOUSE_SECURITY_MODE_MODIFY, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneModeId", defenceZoneModeId);
        apiParams.putPostData("userIds", userIds);
        apiParams.putPostData("delaySetTime", delaySetTime);
        apiParams.putPostData("delayAlarmTime", delayAlarmTime);
        apiParams.putPostData("notifyProperty", notifyProperty);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Boolean.class, callback);
    }

    /**
     * communityRoomId is a boxed Long, so a caller can pass null. It is posted next to the String
     * roomId, and the reply is a list of HouseSecurityDefenceDeviceItemBean.
     */
    public void getDefenceDeviceList(String projectId, String roomId, String defenceZoneConfigId, Long communityRoomId, Business.ResultListener<ArrayList<HouseSecurityDefenceDeviceItemBean>> callback) {
        ApiParams apiParams = new ApiParams(URL_HOUSE_SECURITY_DEVICE_LIST, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneConfigId", defenceZoneConfigId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("communityRoomId", communityRoomId);
        asyncArrayList(apiParams, HouseSecurityDefenceDeviceItemBean.class, callback);
    }
}
