/*
 * Builds the two session-bound requests that bind devices to a controller's group, and hands them
 * to the base class's async helpers. queryDevicesToAddGroup asks for candidate devices and parses
 * the reply as a list of GroupDeviceRespBean. It wraps the category and product filters in one
 * JSON string. saveDevicesToGroup posts the chosen device ids and parses a Boolean reply. Callers
 * choose the bind type and the action from the public constants.
 */
package com.tuya.smart.group.usecase.business;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.device.bean.GroupDeviceRespBean;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;
import java.util.List;

public class ZigbeeControllerGroupBusiness extends Business {
    /**
     * Values sent as the "type" field of both requests. The Zigbee controller model passes
     * TYPE_ZIGBEE in both of its calls.
     */
    public static final int TYPE_ZIGBEE =  0;
    public static final int TYPE_MESH =  1;

    /**
     * Values sent as the "action" field of saveDevicesToGroup.
     */
    public static final int ACTION_ADD =  0;
    public static final int ACTION_DELETE =  1;

    public void queryDevicesToAddGroup(int bindType, long gid, String bindDevId,
                                                  String meshId, String categoryCode,
                                                  List<String> categories,
                                                  List<String> products,
                                                  ResultListener<ArrayList<GroupDeviceRespBean>> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.remote.control.bind.dev.list", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(gid);
        apiParams.putPostData("devId", bindDevId);
        apiParams.putPostData("meshId", meshId);
        apiParams.putPostData("type", bindType);
        // The three filters are nested in one object and sent as a single serialized string field.
        // An empty products list therefore goes out as an empty array under "pcc".
        JSONObject condition = new JSONObject();
        condition.put("categoryCode", categoryCode);
        condition.put("categories", categories);
        condition.put("pcc", products);
        apiParams.putPostData("condition", condition.toJSONString());
        asyncArrayList(apiParams, GroupDeviceRespBean.class, resultListener);
    }

    public void saveDevicesToGroup(int bindType, long gid, String bindDevId, List<String> devIds, String categoryCode, int action,
                                   boolean allUpdate, final ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.remote.control.bind.save.relation", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("type", bindType);
        apiParams.putPostData("devId", bindDevId);
        apiParams.putPostData("devIds", devIds);
        apiParams.putPostData("categoryCode", categoryCode);
        apiParams.putPostData("action", action);
        // allUpdate is forwarded as given. The Zigbee controller model sends true together with
        // ACTION_ADD.
        apiParams.putPostData("allUpdate", allUpdate);
        apiParams.setGid(gid);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }
}
