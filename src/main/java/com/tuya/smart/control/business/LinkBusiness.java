/*
 * Builds the requests behind device linking and multi-control switches, each as ApiParams with an
 * API name, version and post data, sent through the inherited asyncRequest or asyncArrayList.
 * Single results are parsed into one bean and list results into an ArrayList of beans, both
 * delivered to the caller's ResultListener. The first group of methods takes the home id from the
 * family service through getHomeId, and the multi-control group takes it from CmdUtils.getHomeId.
 * The class keeps no state of its own between calls.
 */
package com.tuya.smart.control.business;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.control.bean.DevLinkBean;
import com.tuya.smart.control.bean.DeviceDpInfoBean;
import com.tuya.smart.control.bean.GroupMutilExprBean;
import com.tuya.smart.control.bean.LinkInfoBean;
import com.tuya.smart.control.bean.MenuSwitchDetailBean;
import com.tuya.smart.control.bean.PanelLinkageDeviceBean;
import com.tuya.smart.control.bean.PanelMutilGroupLinkBean;
import com.tuya.smart.control.utils.CmdUtils;

import java.util.ArrayList;
import java.util.List;

public class LinkBusiness extends Business {

    public static final String TAG = "LinkBusiness";

    public LinkBusiness() {

    }

    /**
     * Returns the links already stored for devId, parsed as a list of DevLinkBean.
     */
    public void queryLinkedList(String devId, Business.ResultListener<ArrayList<DevLinkBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.linkage.dev.sync.query", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(getHomeId());
        apiParams.putPostData("devId", devId);
        asyncArrayList(apiParams, DevLinkBean.class, listener);
    }

    /**
     * Same request shape as queryLinkedList but a different API, returning the devices that can be
     * chosen for linking.
     */
    public void queryEnableLinkList(String devId, Business.ResultListener<ArrayList<DevLinkBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.linkage.dev.sync.list", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(getHomeId());
        apiParams.putPostData("devId", devId);
        asyncArrayList(apiParams, DevLinkBean.class, listener);
    }

    /**
     * The chosen beans are flattened into one comma-separated entityIds string by getEntityIds
     * before sending.
     */
    public void saveLink(String devId, List<DevLinkBean> linkBeans, Business.ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.linkage.dev.sync.save", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(getHomeId());
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("entityIds", getEntityIds(linkBeans));
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * Joins the devIds of the beans in list order, skipping null entries; for beans A, B and C the
     * result is "A,B,C", and an empty list gives "".
     */
    private String getEntityIds(List<DevLinkBean> linkBeans) {
        StringBuffer entityIds = new StringBuffer();
        for (int i = 0; i < linkBeans.size(); i++) {
            DevLinkBean bean = linkBeans.get(i);
            if (bean != null) {
                entityIds.append(bean.getDevId());
                // The comma is left out only after the last index, so single-element lists get no
                // separator.
                if(i != linkBeans.size() - 1){
                    entityIds.append(",");
                }
            }
        }
        return entityIds.toString();
    }

    /**
     * The single id is sent under the key devIds, the same key the server reads for a batch.
     */
    public void deleteLink(String linkId, Business.ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.linkage.dev.sync.del", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(getHomeId());
        apiParams.putPostData("devIds", linkId);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * Reads the data point settings between the main device and one linked entity, parsed into
     * LinkInfoBean.
     */
    public void queryLinkInfo(String mainId, String linkId, Business.ResultListener<LinkInfoBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.linkage.dev.sync.dp.query", "1.0");
        apiParams.setGid(getHomeId());
        apiParams.putPostData("devId", mainId);
        apiParams.putPostData("entityId", linkId);
        asyncRequest(apiParams, LinkInfoBean.class, listener);
    }

    /**
     * dpJson is passed through as a ready-made string under the key dpJSON; no parsing or checks
     * happen here.
     */
    public void saveLinkInfo(String mainId, String linkId, String dpJson, Business.ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.linkage.dev.sync.dp.save", "1.0");
        apiParams.setGid(getHomeId());
        apiParams.putPostData("devId", mainId);
        apiParams.putPostData("entityId", linkId);
        apiParams.putPostData("dpJSON", dpJson);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * Falls back to 0 when no AbsFamilyService is registered with MicroServiceManager, so requests
     * then carry a gid of 0.
     */
    private long getHomeId() {
        long homeId = 0;
        AbsFamilyService familyService = MicroServiceManager.getInstance().findServiceByInterface(AbsFamilyService.class.getName());
        if (familyService != null) {
            homeId = familyService.getCurrentHomeId();
        }
        return homeId;
    }
    /**
     * 查询控制列表
     * @param devId
     * @param dpId
     * @param listener
     */
    public void getSwitchMultiLinkInfo(String devId,String dpId, Business.ResultListener<PanelMutilGroupLinkBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.linkage.multi.control.list", "1.0");
        apiParams.putPostData("devId",devId);
        // dpId must be a decimal integer string, since Integer.parseInt throws
        // NumberFormatException before any request is sent otherwise.
        apiParams.putPostData("dpId",Integer.parseInt(dpId));
        apiParams.setGid(CmdUtils.getHomeId());
        asyncRequest(apiParams, PanelMutilGroupLinkBean.class, listener);
    }

    /**
     * 查询多控设备列表
     * @param gid
     * @param listener
     */
    public void getSwitchMultidevList(long gid, Business.ResultListener<ArrayList<PanelLinkageDeviceBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.linkage.dev.list", "3.0");
        // The gid argument goes into the post body, while the request gid is still taken from
        // CmdUtils; sourceType selects the multi-control group device list.
        apiParams.putPostData("gid",gid);
        apiParams.putPostData("sourceType","multiControlGroup");
        apiParams.setGid(CmdUtils.getHomeId());
        asyncArrayList(apiParams, PanelLinkageDeviceBean.class, listener);
    }

    /**
     * 绑定过的设备列表
     * @param devId
     * @param listener
     */
    public void getSwitchBindevList(String devId,Business.ResultListener<MenuSwitchDetailBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.linkage.device.multi.datapoint", "1.0");
        apiParams.putPostData("devId",devId);
        apiParams.setGid(CmdUtils.getHomeId());
        asyncRequest(apiParams, MenuSwitchDetailBean.class, listener);
    }
    /**
     * groupExpr is sent as given, and the reply is parsed into GroupMutilExprBean.
     */
    public void saveMutilControlSwitch(String groupExpr,Business.ResultListener<GroupMutilExprBean> listener){
        ApiParams apiParams = new ApiParams("tuya.m.linkage.multi.control.save", "1.0");
        apiParams.putPostData("groupExpr",groupExpr);
        apiParams.setGid(CmdUtils.getHomeId());
        asyncRequest(apiParams, GroupMutilExprBean.class, listener);
    }
    /**
     * Disable and enable differ only in API name; both reply with a plain string.
     */
    public void disableMutilControlSwitch(long multiControlId,Business.ResultListener<String> listener){
        ApiParams apiParams = new ApiParams("tuya.m.linkage.multi.control.disable", "1.0");
        apiParams.putPostData("multiControlId",multiControlId);
        apiParams.setGid(CmdUtils.getHomeId());
        asyncRequest(apiParams, String.class, listener);
    }
    public void enableMutilControlSwitch(long multiControlId,Business.ResultListener<String> listener){
        ApiParams apiParams = new ApiParams("tuya.m.linkage.multi.control.enable", "1.0");
        apiParams.putPostData("multiControlId",multiControlId);
        apiParams.setGid(CmdUtils.getHomeId());
        asyncRequest(apiParams, String.class, listener);
    }

    /**
     * Unlike the other multi-control calls, this one marks the session as required.
     */
    public void getDeviceDpInfo(String devId, ResultListener<ArrayList<DeviceDpInfoBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.linkage.multi.query.i18n", "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.setGid(CmdUtils.getHomeId());
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, DeviceDpInfoBean.class, listener);
    }

}
