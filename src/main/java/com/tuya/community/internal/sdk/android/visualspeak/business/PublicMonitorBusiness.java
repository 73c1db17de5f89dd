/*
 * Requests the public monitor device list for a community and room and parses the response array
 * into TYMonitorDeviceBean items.
 */
package com.tuya.community.internal.sdk.android.visualspeak.business;

import com.tuya.community.android.visualspeak.bean.TYMonitorDeviceBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public class PublicMonitorBusiness extends Business {

    private static final String API_PUBLIC_MONITOR_LIST = "tuya.industry.community.app.public.monitor.list";

    public void getPublicMonitorList(String communityId, String roomId, ResultListener<ArrayList<TYMonitorDeviceBean>> listResultListener) {
        ApiParams mtopApi = new ApiParams(API_PUBLIC_MONITOR_LIST, "1.0");
        mtopApi.putPostData("blockId", communityId);
        mtopApi.putPostData("roomId", roomId);
        // Unlike the other requests in this package, no setSessionRequire call is made here, so
        // ApiParams keeps its default setting.
        asyncArrayList(mtopApi, TYMonitorDeviceBean.class, listResultListener);
    }

}
