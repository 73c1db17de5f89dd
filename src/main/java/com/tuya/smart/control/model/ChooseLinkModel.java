/*
 * Screen model for choosing which devices to link to a device: getData loads the candidate list
 * and save stores the chosen links, both through one LinkBusiness. Replies reach the owner's
 * SafeHandler as the numeric codes declared here, and onDestroy passes teardown on to the business
 * object.
 */
package com.tuya.smart.control.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.control.bean.DevLinkBean;
import com.tuya.smart.control.business.LinkBusiness;

import java.util.ArrayList;
import java.util.List;

public class ChooseLinkModel extends BaseModel {

    /**
     * Codes handed to resultError and resultSuccess, so the handler can tell load results from
     * save results.
     */
    public static final int FAILURE_GET_LINK_DEV = 1;
    public static final int SUCCESS_GET_LINK_DEV = 2;

    public static final int FAILURE_SAVE_LINK = 3;
    public static final int SUCCESS_SAVE_LINK = 4;

    private LinkBusiness mLinkBusiness;

    public ChooseLinkModel(Context ctx, SafeHandler handler) {
        super(ctx, handler);
        mLinkBusiness = new LinkBusiness();
    }

    /**
     * Failures report the server error code and message under FAILURE_GET_LINK_DEV; success passes
     * the list as received, which may be null.
     */
    public void getData(String devId) {
        mLinkBusiness.queryEnableLinkList(devId, new Business.ResultListener<ArrayList<DevLinkBean>>() {

            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<DevLinkBean> devLinkBeans, String s) {
                resultError(FAILURE_GET_LINK_DEV, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<DevLinkBean> devLinkBeans, String s) {
                resultSuccess(SUCCESS_GET_LINK_DEV, devLinkBeans);
            }

        });
    }

    public void save(String devId, List<DevLinkBean> linkBeans) {
        mLinkBusiness.saveLink(devId, linkBeans, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                resultError(FAILURE_SAVE_LINK, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
               // Success sends only the bare code with no payload, unlike the other results in
               // this model.
               mHandler.sendEmptyMessage(SUCCESS_SAVE_LINK);
            }
        });
    }

    @Override
    public void onDestroy() {
        mLinkBusiness.onDestroy();
    }
}
