/*
 * Loads and saves the link settings of one device scene through LinkBusiness and posts each
 * outcome to the base model's handler using codes 1 to 5. requestDeviceDpInfo chains two requests:
 * it first asks for the device's data point names, then calls getDate whether that succeeds or
 * fails. Because message 5 is posted before getDate starts, the receiver gets the names ahead of
 * any link info from the same call.
 */
package com.tuya.smart.control.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.control.bean.DeviceDpInfoBean;
import com.tuya.smart.control.bean.LinkInfoBean;
import com.tuya.smart.control.business.LinkBusiness;

import java.util.ArrayList;
import java.util.HashMap;

public class SettingLinkModel extends BaseModel {
    private LinkBusiness mBusiness;
    public static final int FAILURE_GET_INFO = 1;
    public static final int SUCCESS_GET_INFO = 2;
    public static final int FAILURE_SAVE_INFO = 3;
    public static final int SUCCESS_SAVE_INFO = 4;
    public static final int SUCCESS_GET_DP_INFO = 5;

    public SettingLinkModel(Context ctx, SafeHandler handler) {
        super(ctx, handler);
        mBusiness = new LinkBusiness();
    }

    /**
     * Posts 2 with the LinkInfoBean on success, or 1 with the error code and message on failure.
     */
    public void getDate(String deviceId, String sceneId) {
        mBusiness.queryLinkInfo(deviceId, sceneId, new Business.ResultListener<LinkInfoBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, LinkInfoBean linkInfoBean, String s) {
                resultError(FAILURE_GET_INFO, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, LinkInfoBean linkInfoBean, String s) {
                resultSuccess(SUCCESS_GET_INFO, linkInfoBean);
            }
        });
    }

    public void save(String deviceId, String sceneId, String linkDpInfo) {
        mBusiness.saveLinkInfo(deviceId, sceneId, linkDpInfo, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                resultError(FAILURE_SAVE_INFO, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                // Sent as an empty message, so unlike the other codes it carries no Result in
                // msg.obj.
                mHandler.sendEmptyMessage(SUCCESS_SAVE_INFO);
            }
        });
    }


    public void requestDeviceDpInfo(final String devId, final String sceneId) {
        mBusiness.getDeviceDpInfo(devId, new Business.ResultListener<ArrayList<DeviceDpInfoBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<DeviceDpInfoBean> bean, String s) {
                getDate(devId, sceneId);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<DeviceDpInfoBean> bean, String s) {
                // A null list skips message 5, but the link info is still loaded below.
                if (bean != null) {
                    HashMap<String, String> dpNames = new HashMap<>();
                    for (DeviceDpInfoBean dpInfoBean : bean) {
                        // Keys are dp ids; if an id appears twice, the later name wins.
                        dpNames.put(dpInfoBean.getDpId(), dpInfoBean.getName());
                    }
                    resultSuccess(SUCCESS_GET_DP_INFO, dpNames);
                }
                getDate(devId, sceneId);
            }
        });
    }

    @Override
    public void onDestroy() { mBusiness.onDestroy();
    }
}
