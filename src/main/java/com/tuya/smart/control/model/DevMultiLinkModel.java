/*
 * Screen model for multi-control switch groups on a device: it reads the group info for one data
 * point, reads the bound device list, saves a group expression, and enables or disables a group by
 * id. Each method calls one LinkBusiness request and turns its reply into a handler message
 * through resultSuccess or resultError, using the codes below. Enable and disable share one pair
 * of codes, so the handler cannot tell them apart from the code alone. onDestroy passes teardown
 * on to the business object.
 */
package com.tuya.smart.control.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.control.bean.GroupMutilExprBean;
import com.tuya.smart.control.bean.MenuSwitchDetailBean;
import com.tuya.smart.control.bean.PanelMutilGroupLinkBean;
import com.tuya.smart.control.business.LinkBusiness;

public class DevMultiLinkModel extends BaseModel {

    private LinkBusiness mLinkBusiness;

    /**
     * Codes run from 1003 to 1010 in success and failure pairs: save, info list, change (enable or
     * disable), and bound data points.
     */
    public static final int WHAT_PANEL_MULTIL_LINK_SUC=1003;
    public static final int WHAT_PANEL_MULTIL_LINK_FAIL=1004;
    public static final int WHAT_PANEL_MULTIL_LINK_INFO_LIST_SUC=1005;
    public static final int WHAT_PANEL_MULTIL_LINK_INFO_LIST_FAIL=1006;
    public static final int WHAT_PANEL_MULTIL_LINK_CHANGE_SUC=1007;
    public static final int WHAT_PANEL_MULTIL_LINK_CHANGE_FAIL=1008;
    public static final int WHAT_PANEL_MULTIL_LINK_DATAPOINT_SUC=1009;
    public static final int WHAT_PANEL_MULTIL_LINK_DATAPOINT_FAIL=1010;

    public DevMultiLinkModel(Context ctx, SafeHandler handler) {
        super(ctx, handler);
        mLinkBusiness = new LinkBusiness();
    }
    /**
     * dpId is parsed as an integer inside the business call, so a non-numeric value throws there
     * rather than reaching onFailure.
     */
    public void getMultiSwitchInfo(String devId,String dpId) {
        mLinkBusiness.getSwitchMultiLinkInfo(devId,dpId, new Business.ResultListener<PanelMutilGroupLinkBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, PanelMutilGroupLinkBean panelMutilGroupLinkBean, String s2) {
                resultError(WHAT_PANEL_MULTIL_LINK_INFO_LIST_FAIL, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }
            @Override
            public void onSuccess(BusinessResponse businessResponse, PanelMutilGroupLinkBean panelMutilGroupLinkBean, String s2) {
                resultSuccess(WHAT_PANEL_MULTIL_LINK_INFO_LIST_SUC, panelMutilGroupLinkBean);
            }
        });
    }
    /**
     * The parsed MenuSwitchDetailBean goes out under the data point codes.
     */
    public void getSwitchBindevList(String devId){
        mLinkBusiness.getSwitchBindevList(devId, new Business.ResultListener<MenuSwitchDetailBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, MenuSwitchDetailBean menuSwitchDetailBean, String s2) {
                resultError(WHAT_PANEL_MULTIL_LINK_DATAPOINT_FAIL, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, MenuSwitchDetailBean menuSwitchDetailBean, String s2) {
                resultSuccess(WHAT_PANEL_MULTIL_LINK_DATAPOINT_SUC, menuSwitchDetailBean);
            }
        });

    }

    /**
     * The argument is the whole group expression as a JSON string; the saved group comes back as
     * GroupMutilExprBean.
     */
    public void saveMutilControlSwitch(String devMultiConJson){
        mLinkBusiness.saveMutilControlSwitch(devMultiConJson, new Business.ResultListener<GroupMutilExprBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, GroupMutilExprBean multiGroupBean, String s2) {
                resultError(WHAT_PANEL_MULTIL_LINK_FAIL,businessResponse.getErrorCode(),businessResponse.getErrorMsg());
            }
            @Override
            public void onSuccess(BusinessResponse businessResponse, GroupMutilExprBean multiGroupBean, String s2) {
                resultSuccess(WHAT_PANEL_MULTIL_LINK_SUC,multiGroupBean);
            }
        });
    }
    public void disableMutilControlSwitch(long multiId){
        mLinkBusiness.disableMutilControlSwitch(multiId, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, String s, String s2) {
                resultError(WHAT_PANEL_MULTIL_LINK_CHANGE_FAIL,businessResponse.getErrorCode(),businessResponse.getErrorMsg());
            }
            @Override
            public void onSuccess(BusinessResponse businessResponse, String s, String s2) {
                // The payload is taken from businessResponse.getResult() rather than the parsed
                // string parameter.
                resultSuccess(WHAT_PANEL_MULTIL_LINK_CHANGE_SUC, businessResponse.getResult());
            }
        });
    }
    /**
     * Mirrors disable and reports through the same change codes.
     */
    public void enableMutilControlSwitch(long multiId){
        mLinkBusiness.enableMutilControlSwitch(multiId, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, String s, String s2) {
                resultError(WHAT_PANEL_MULTIL_LINK_CHANGE_FAIL,businessResponse.getErrorCode(),businessResponse.getErrorMsg());
            }
            @Override
            public void onSuccess(BusinessResponse businessResponse, String s, String s2) {
                resultSuccess(WHAT_PANEL_MULTIL_LINK_CHANGE_SUC, businessResponse.getResult());
            }
        });
    }

    @Override
    public void onDestroy() {
        mLinkBusiness.onDestroy();
    }

}
