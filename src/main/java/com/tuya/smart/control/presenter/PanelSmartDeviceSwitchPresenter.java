/*
 * Loads the switch datapoints of one device and sorts them into three lists for a view:
 * multi-control groups, parent rules, and the remaining switch datapoints. getDevSwitchList asks
 * DevMultiLinkModel for the data, and the reply in handleMessage calls initMcGroups,
 * initParentRules and initDatapoints in that order. The first two record every datapoint they use
 * in filterDpId, and the third leaves those out, so that order matters. When the reply has no
 * datapoints, the list is built from the device's cached schema instead.
 */
package com.tuya.smart.control.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.control.bean.MenuSwitchBean;
import com.tuya.smart.control.bean.MenuSwitchDetailBean;
import com.tuya.smart.control.model.DevMultiLinkModel;
import com.tuya.smart.control.utils.DpUtil;
import com.tuya.smart.control.view.IPanelDeviceSwitchView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.network.error.api.NetworkErrorHandler;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class PanelSmartDeviceSwitchPresenter extends BasePresenter {
    private List<MenuSwitchBean> datapointMenuBeans = new ArrayList<>();
    private List<MenuSwitchBean> mcGroupsMenuBeans = new ArrayList<>();
    private List<MenuSwitchBean> parentRulesMenuBeans = new ArrayList<>();
    /**
     * Datapoint ids already used by a group or rule. The set is cleared for each reply and read by
     * both initDatapoints overloads.
     */
    private List<Integer> filterDpId = new ArrayList<>();
    /**
     * Holds the entry being built. Each list still gets its own new instances.
     */
    private MenuSwitchBean mMenuBean;
    protected IPanelDeviceSwitchView mView;
    private Activity mContext;
    private DevMultiLinkModel mModel;
    private String devId;

    public PanelSmartDeviceSwitchPresenter(Context context, IPanelDeviceSwitchView view, String devId) {
        // The context is cast to Activity here, so any other Context fails at construction.
        mContext = (Activity) context;
        this.mView = view;
        this.devId = devId;
        mModel = new DevMultiLinkModel(context, mHandler);
    }

    @Override
    public boolean handleMessage(Message msg) {
        Result result;
        switch (msg.what) {
            case DevMultiLinkModel.WHAT_PANEL_MULTIL_LINK_DATAPOINT_SUC:
                result = (Result) msg.obj;
                MenuSwitchDetailBean menuSwitchDetailBean = (MenuSwitchDetailBean) result.getObj();
                // Cleared before the init calls so that ids from an earlier reply do not hide
                // datapoints that are now free.
                filterDpId.clear();
                initMcGroups(menuSwitchDetailBean.getMcGroups());
                initParentRules(menuSwitchDetailBean.getParentRules());
                initDatapoints(menuSwitchDetailBean.getDatapoints());
                mView.panelHideLoading();
                break;
            case DevMultiLinkModel.WHAT_PANEL_MULTIL_LINK_DATAPOINT_FAIL:
                NetworkErrorHandler.showErrorTip(mContext, ((Result) msg.obj).getErrorCode(), ((Result) msg.obj).getError());
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * Builds one entry per group, with the group name as title and the group's dp ids. Its name
     * joins the datapoint names with single spaces, so the names Light and Fan give "Light Fan".
     */
    public void initMcGroups(List<MenuSwitchDetailBean.McGroupsBean> mcGroupsBean) {
        // An empty or null list clears the previous entries.
        mcGroupsMenuBeans.clear();
        if (mcGroupsBean != null && mcGroupsBean.size() > 0) {
            for (MenuSwitchDetailBean.McGroupsBean itemsBean : mcGroupsBean) {
                mMenuBean = new MenuSwitchBean();
                mMenuBean.setTitle(itemsBean.getGroupName());
                List<MenuSwitchDetailBean.GroupDetailBean> groupDetail = itemsBean.getGroupDetail();
                StringBuffer desc = new StringBuffer();
                List<Integer> dpIds = new ArrayList<>();
                if (groupDetail != null && groupDetail.size() > 0) {
                    for (int i = 0; i < groupDetail.size(); i++) {
                        MenuSwitchDetailBean.GroupDetailBean bean = groupDetail.get(i);
                        dpIds.add(bean.getDpId());
                        // Names are taken from this presenter's own device, not from the device in
                        // the group detail. A null deviceBean gives no local names.
                        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
                        Map<String, String> dpNameMap = deviceBean == null ? null : deviceBean.getDpName();
                        String itemName = "";
                        if (dpNameMap != null && dpNameMap.size() != 0) {
                            itemName = dpNameMap.get(bean.getDpId() + "");
                        }
                        // list dpName
                        if (TextUtils.isEmpty(itemName)) {
                            itemName = bean.getDpName();
                        }
                        // A space follows every name but the last, so no trailing space remains.
                        if (i != groupDetail.size() - 1) {
                            desc.append(itemName + " ");
                        } else {
                            desc.append(itemName);
                        }
                        // Every dp in any group is recorded so that initDatapoints skips it later.
                        filterDpId.add(bean.getDpId());
                    }
                }
                mMenuBean.setDpId(dpIds);
                mMenuBean.setName(desc.toString());
                mcGroupsMenuBeans.add(mMenuBean);
            }
        }
        mView.updateMcGroupsItemList(mcGroupsMenuBeans);
    }

    /**
     * Works like initMcGroups for parent rules, using each rule's name and dp list, but stores no
     * dp ids on the entry. Their dp ids also go into filterDpId: groups on dps 1 and 2 plus a rule
     * on dp 3 leave only dp 4 of switches 1 to 4.
     */
    public void initParentRules(List<MenuSwitchDetailBean.ParentRulesBean> parentRulesBeans) {
        parentRulesMenuBeans.clear();
        if (parentRulesBeans != null && parentRulesBeans.size() > 0) {
            for (MenuSwitchDetailBean.ParentRulesBean itemsBean : parentRulesBeans) {
                mMenuBean = new MenuSwitchBean();
                mMenuBean.setTitle(itemsBean.getName());
                List<MenuSwitchDetailBean.DpListBean> dpList = itemsBean.getDpList();
                StringBuffer desc = new StringBuffer();
                if (dpList != null && dpList.size() > 0) {
                    for (int i = 0; i < dpList.size(); i++) {
                        MenuSwitchDetailBean.DpListBean bean = dpList.get(i);
                        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
                        Map<String, String> dpNameMap = deviceBean == null ? null : deviceBean.getDpName();
                        String itemName = "";
                        if (dpNameMap != null && dpNameMap.size() != 0) {
                            itemName = dpNameMap.get(bean.getDpId() + "");
                        }
                        // list dpName
                        if (TextUtils.isEmpty(itemName)) {
                            itemName = bean.getDpName();
                        }
                        if (i != dpList.size() - 1) {
                            desc.append(itemName + " ");
                        } else {
                            desc.append(itemName);
                        }
                        filterDpId.add(bean.getDpId());
                    }
                }
                mMenuBean.setName(desc.toString());
                parentRulesMenuBeans.add(mMenuBean);
            }
        }
        mView.updateParentRulesItemList(parentRulesMenuBeans);
    }

    /**
     * An empty or null server list falls back to the schema-based overload. If the device is not
     * cached, the list is cleared but the view is not updated.
     */
    public void initDatapoints(List<MenuSwitchDetailBean.DatapointsBean> datapointsBeans) {
        if (datapointsBeans == null || datapointsBeans.size() == 0) {
            initDatapoints();
            return;
        }
        datapointMenuBeans.clear();
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean == null) {
            return;
        }
        // Blue mesh devices use the longer prefix, which is passed with each code to
        // DpUtil.isDpCodeSwitchNumber.
        String matchKey = "switch_";
        if (deviceBean.isBlueMesh()) {
            matchKey = "sub_switch_";
        }
        for (MenuSwitchDetailBean.DatapointsBean itemsBean : datapointsBeans) {
            // A datapoint is listed only when its code passes the prefix check and no group or
            // rule already uses its id.
            if (DpUtil.isDpCodeSwitchNumber(matchKey, itemsBean.getCode()) && !filterDpId.contains(itemsBean.getDpId())) {
                mMenuBean = new MenuSwitchBean();
                mMenuBean.setId(itemsBean.getDpId());
                String itenName = "";
                Map<String, String> dpNameMap = deviceBean.getDpName();
                if (dpNameMap != null && dpNameMap.size() != 0) {
                    itenName = dpNameMap.get(itemsBean.getDpId() + "");
                }
                // list dpName
                if (TextUtils.isEmpty(itenName)) {
                    itenName = itemsBean.getName();
                }
                mMenuBean.setTitle(itenName);
                datapointMenuBeans.add(mMenuBean);
            }
        }
        sortList();
        mView.updateDatapointsItemList(datapointMenuBeans);
    }

    /**
     * Starts the load. The results arrive through handleMessage.
     */
    public void getDevSwitchList() {
        mModel.getSwitchBindevList(devId);
    }

    /**
     * Builds the list from the cached schema when the server gave no datapoints. Schema ids are
     * parsed as ints, so a non-numeric id throws NumberFormatException. Titles come from the
     * schema name, not from local dp names, and with no device or no schema it returns without
     * updating the view.
     */
    public void initDatapoints() {
        datapointMenuBeans.clear();
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        Map<String, SchemaBean> schemas = deviceBean == null ? null : deviceBean.getSchemaMap();
        if (schemas == null || schemas.size() == 0) {
            return;
        }
        String matchKey = "switch_";
        if (deviceBean != null && deviceBean.isBlueMesh()) {
            matchKey = "sub_switch_";
        }
        for (SchemaBean schemaBean : schemas.values()) {
            if (DpUtil.isDpCodeSwitchNumber(matchKey, schemaBean.getCode()) && !filterDpId.contains(Integer.parseInt(schemaBean.getId()))) {
                mMenuBean = new MenuSwitchBean();
                mMenuBean.setId(Integer.parseInt(schemaBean.getId()));
                mMenuBean.setTitle(schemaBean.getName());
                datapointMenuBeans.add(mMenuBean);
            }
        }
        sortList();
        mView.updateDatapointsItemList(datapointMenuBeans);
    }

    /**
     * Sorts ascending by dp id, so 3, 1, 2 become 1, 2, 3. It runs after each build so the view
     * gets ids in order.
     */
    public void sortList() {
        Collections.sort(datapointMenuBeans, new Comparator<MenuSwitchBean>() {
            @Override
            public int compare(MenuSwitchBean lhs, MenuSwitchBean rhs) {
                return lhs.getId() - rhs.getId();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The model is destroyed and the Activity reference is dropped before the base cleanup.
        mModel.onDestroy();
        mContext = null;
        super.onDestroy();
    }
}
