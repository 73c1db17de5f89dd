/*
 * Loads the visual intercom devices of one community room, filtered by a device type, as a list of
 * TYVisualSpeakDeviceBean items.
 */
package com.tuya.community.internal.sdk.android.visualspeak.business;

import com.tuya.community.android.visualspeak.bean.TYVisualSpeakDeviceBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public class VisualSpeakBusiness extends Business {

    static final String API_VISUAL_DEVICE_LIST = "tuya.industry.community.app.call.list";

    /**
     * 获取可视对讲的设备列表
     */
    public void getDeviceList(String communityId, String roomId, int deviceType, ResultListener<ArrayList<TYVisualSpeakDeviceBean>> listResultListener) {
        ApiParams apiParams = new ApiParams(API_VISUAL_DEVICE_LIST, "1.0");
        apiParams.putPostData("blockId", communityId);
        apiParams.putPostData("roomId", roomId);
        // deviceType is posted as the caller's integer, with no range check here.
        apiParams.putPostData("deviceType", deviceType);
        apiParams.setSessionRequire(true);
        // Runs asynchronously; the listener receives the parsed list or the failure.
        asyncArrayList(apiParams, TYVisualSpeakDeviceBean.class, listResultListener);
    }

}
