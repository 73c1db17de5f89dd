/*
 * Sends asynchronous requests to five community API endpoints, all at version 1.0 and all
 * requiring a logged-in session. Each method builds an ApiParams, posts block, room or device
 * identifiers, and hands the parsed response to the caller's ResultListener. Responses are decoded
 * by the inherited Business helpers: as a list of beans, a string map or a single bean, depending
 * on the endpoint. The class holds no state of its own, so its methods can be called in any order.
 */
package com.tuya.smart.community.internal.sdk.android.smartdoor.business;

import com.tuya.community.android.smartdoor.bean.TuyaCommunityQRCodeBean;
import com.tuya.community.android.smartdoor.bean.TuyaCommunitySmartDoorInfoBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.internal.sdk.android.smartdoor.bean.SmartDoorOpenRecordBean;

import java.util.ArrayList;
import java.util.Map;

public class SmartDoorBusiness extends Business {

    public static final String API_GET_QRCODE_RESULT = "tuya.industry.community.app.house.hold.code";
    public static final String API_OPEN_DOOR = "tuya.industry.community.app.access.control.device.open";
    public static final String API_OPEN_DOOR_RESULT = "tuya.industry.community.app.entrance.guard.open.result";
    public static final String API_OPEN_DOOR_RECORD_LIST = "tuya.industry.community.app.access.log.list";
    public static final String API_AUTHORIZED_DOOR_LIST = "tuya.industry.community.app.access.control.device.list";

    /**
     * Returns, through the listener, the door devices the given room may control, parsed as a list
     * of door info beans.
     */
    public void getSmartDoorDeviceList(String blockId, String roomId, ResultListener<ArrayList<TuyaCommunitySmartDoorInfoBean>> listener) {
        ApiParams apiParams = new ApiParams(API_AUTHORIZED_DOOR_LIST, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("blockId", blockId);
        asyncArrayList(apiParams, TuyaCommunitySmartDoorInfoBean.class, listener);
    }

    /**
     * Open records come back as internal SmartDoorOpenRecordBean items, which
     * SmartDoorEntityDataMapper must convert before they are exposed as public beans.
     */
    public void getSmartDoorOpenRecords(String BlockId, String roomId, ResultListener<ArrayList<SmartDoorOpenRecordBean>> listener) {
        ApiParams apiParams = new ApiParams(API_OPEN_DOOR_RECORD_LIST, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("blockId", BlockId);
        apiParams.putPostData("roomId", roomId);
        asyncArrayList(apiParams, SmartDoorOpenRecordBean.class, listener);
    }

    /**
     * The reply is decoded as a flat map of strings rather than a bean, so callers read its keys
     * directly.
     */
    public void openDoor(String blockId, String roomId, String deviceId, final ResultListener<Map<String, String>> listener) {
        ApiParams apiParams = new ApiParams(API_OPEN_DOOR, "1.0");
        apiParams.putPostData("blockId", blockId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("deviceId", deviceId);
        apiParams.setSessionRequire(true);
        asyncHashMap(apiParams, String.class, listener);
    }

    /**
     * Looks up an open attempt by its access log id, the same identifier that each open record
     * carries, scoped to a block but not to a room.
     */
    public void checkOpenDoorResult(String blockId, String accessLogId, ResultListener<Map<String, String>> listener) {
        ApiParams apiParams = new ApiParams(API_OPEN_DOOR_RESULT, "1.0");
        apiParams.putPostData("accessLogId", accessLogId);
        apiParams.putPostData("blockId", blockId);
        apiParams.setSessionRequire(true);
        asyncHashMap(apiParams, String.class, listener);
    }

    /**
     * Uses asyncRequest because this endpoint returns a single QR code bean, not a list or a map.
     */
    public void getCommunityQRCode(String blockId, String roomId, ResultListener<TuyaCommunityQRCodeBean> listener) {
        ApiParams apiParams = new ApiParams(API_GET_QRCODE_RESULT, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("blockId", blockId);
        asyncRequest(apiParams, TuyaCommunityQRCodeBean.class, listener);
    }
}
