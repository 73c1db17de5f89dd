/*
 * Wraps two session-bound server calls for sync control: one fetches the control list for a
 * device, the other moves devices from one group id to another. Each builds ApiParams with an API
 * name and version, sets the caller's gid, and passes it to the inherited asyncRequest, which
 * parses the reply into the given class and reports through the listener.
 */
package com.tuya.smart.control.business;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.control.bean.DeviceSyncControlBean;

public class DevSyncControlBusiness extends Business {
    private static final String DEV_LIST = "tuya.m.linkage.multi.control.list";
    private static final String UPDATE_DEV_CONTROL = "tuya.m.linkage.mc.group.change";

    public void getDeviceList(long gid, String devId, Business.ResultListener<DeviceSyncControlBean> listener) {
        ApiParams tuyaApiParams = new ApiParams(DEV_LIST, "2.0");
        tuyaApiParams.putPostData("devId", devId);
        tuyaApiParams.setSessionRequire(true);
        tuyaApiParams.setGid(gid);
        asyncRequest(tuyaApiParams, DeviceSyncControlBean.class, listener);
    }

    /**
     * devIds is sent as one string, and the pair fromMcId and toMcId names the source and target
     * group ids for the move.
     */
    public void updateDeviceSynceControl(long gid, String devIds, long beforeMcId, long afterMcId, ResultListener<Boolean> listener) {
        ApiParams tuyaApiParams = new ApiParams(UPDATE_DEV_CONTROL, "1.0");
        tuyaApiParams.putPostData("devIds", devIds);
        tuyaApiParams.putPostData("fromMcId", beforeMcId);
        tuyaApiParams.putPostData("toMcId", afterMcId);
        tuyaApiParams.setGid(gid);
        tuyaApiParams.setSessionRequire(true);
        asyncRequest(tuyaApiParams, Boolean.class, listener);
    }
}
