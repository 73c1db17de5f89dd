/*
 * Screen model that implements IDevSyncControl.IDevSyncControlModel on top of
 * DevSyncControlBusiness: it loads the sync control device list and moves devices between control
 * groups. Each reply goes to the SafeHandler as one of four bare numeric codes set inline, and
 * onDestroy passes teardown on to the business object.
 */
package com.tuya.smart.control.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.control.bean.DeviceSyncControlBean;
import com.tuya.smart.control.business.DevSyncControlBusiness;
import com.tuya.smart.control.view.IDevSyncControl;

public class DevSyncControlModel extends BaseModel implements IDevSyncControl.IDevSyncControlModel {
    DevSyncControlBusiness mDevSyncControlBusiness;

    public DevSyncControlModel(Context ctx, SafeHandler handler) {
        super(ctx, handler);
        mDevSyncControlBusiness = new DevSyncControlBusiness();
    }

    @Override
    public void onDestroy() {
        mDevSyncControlBusiness.onDestroy();
    }

    /**
     * Failure is reported as code 0 with the server error, success as code 1 with the parsed
     * DeviceSyncControlBean.
     */
    @Override
    public void getDevList(long gid, String devId) {
        mDevSyncControlBusiness.getDeviceList(gid, devId, new Business.ResultListener<DeviceSyncControlBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, DeviceSyncControlBean deviceSyncControlBean, String s) {
                resultError(0, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, DeviceSyncControlBean deviceSyncControlBean, String s) {
                resultSuccess(1, deviceSyncControlBean);
            }
        });
    }

    /**
     * Failure uses code 2; success uses code 3 with a null payload, so the handler learns only
     * that the move was accepted.
     */
    @Override
    public void updateSyncControlGroup(long gid, String devIds, long formerMcId, long afterMcId) {
        mDevSyncControlBusiness.updateDeviceSynceControl(gid, devIds, formerMcId, afterMcId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                resultError(2, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                resultSuccess(3, null);
            }
        });
    }
}
