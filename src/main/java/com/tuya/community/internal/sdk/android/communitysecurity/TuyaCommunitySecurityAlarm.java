/*
 * Exposes alarm operations for one project: listing a home's alarms, deleting one, and marking one
 * ignored or not. Each call forwards the stored project id and its arguments to a
 * CommunitySecurityBusiness owned by this instance, then adapts the network listener to the
 * caller's callback. Failures carry the response's error code and message. Boolean results map
 * true to onSuccess and false to onFailure with empty code and message. Null callbacks are
 * accepted and simply skipped.
 */
package com.tuya.community.internal.sdk.android.communitysecurity;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.communitysecurity.api.ITuyaCommunitySecurityAlarmService;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityAlarmResponseBean;
import com.tuya.community.internal.sdk.android.communitysecurity.business.CommunitySecurityBusiness;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

/**
 * 小区安防告警服务
 */
public class TuyaCommunitySecurityAlarm implements ITuyaCommunitySecurityAlarmService {

    /**
     * Project id given at construction and placed first in every alarm request.
     */
    private String mProjectId;

    private CommunitySecurityBusiness mCommunitySecurityBusiness;

    public TuyaCommunitySecurityAlarm(String projectId) {
        mProjectId = projectId;
        mCommunitySecurityBusiness = new CommunitySecurityBusiness();
    }

    /**
     * Lists alarms for a home; id and targetCount go to the business call untouched, and the
     * parsed response bean is returned as is.
     */
    @Override
    public void alarmList(String homeId, String id, int targetCount, final ITuyaCommunityResultCallback<TuyaCommunitySecurityAlarmResponseBean> callback) {
        mCommunitySecurityBusiness.alarmList(mProjectId, homeId, id, targetCount, new Business.ResultListener<TuyaCommunitySecurityAlarmResponseBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TuyaCommunitySecurityAlarmResponseBean tuyaCommunitySecurityAlarmResponseBean, String s) {
                if (callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TuyaCommunitySecurityAlarmResponseBean tuyaCommunitySecurityAlarmResponseBean, String s) {
                if (callback != null) {
                    callback.onSuccess(tuyaCommunitySecurityAlarmResponseBean);
                }
            }
        });
    }

    /**
     * Deletes one alarm; success requires both a successful response and a true value.
     */
    @Override
    public void deleteAlarm(String alarmId, final ISuccessFailureCallback callback) {
        mCommunitySecurityBusiness.deleteAlarm(mProjectId, alarmId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    // A successful response carrying false has no server error to forward, so it
                    // is reported as a failure with empty code and message.
                    if (aBoolean) {
                        callback.onSuccess();
                    }else {
                        callback.onFailure("","");
                    }
                }
            }
        });
    }

    /**
     * Sets or clears the ignored state of an alarm according to isIgnore, with the same true and
     * false mapping as deleteAlarm.
     */
    @Override
    public void ignoreAlarm(String alarmId, boolean isIgnore, final ISuccessFailureCallback callback) {
        mCommunitySecurityBusiness.ignoreAlarm(mProjectId, alarmId, isIgnore, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    if (aBoolean) {
                        callback.onSuccess();
                    }else {
                        callback.onFailure("","");
                    }
                }
            }
        });
    }
}
