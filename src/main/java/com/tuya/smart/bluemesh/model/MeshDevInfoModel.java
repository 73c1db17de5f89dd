/*
 * Fetches the details of one sub-device in a mesh network from the backend and turns them into
 * labelled menu rows for a device info screen. The constructor keeps the gateway id as the mesh
 * id. getData sends that id together with the device id, and its listener reports either a failure
 * code with the server's error or a success code with the built rows, through the base model's
 * result methods.
 */
package com.tuya.smart.bluemesh.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.panel.base.model.IDevInfoModel;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuyasmart.stencil.R;
import com.tuyasmart.stencil.bean.DevInfoBean;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.business.StencilHomeBusiness;
import com.tuyasmart.stencil.utils.MenuUtils;

import java.util.ArrayList;

public class MeshDevInfoModel extends BaseModel implements IDevInfoModel {
    /**
     * These codes tag what is passed to resultError and resultSuccess, so the receiver can tell a
     * failed query from a finished one.
     */
    public static final int FAILURE_GET_DATA = 1;
    public static final int SUCCESS_GET_DATA = 2;

    private StencilHomeBusiness homeBusiness;

    private String mMeshId;

    public MeshDevInfoModel(Context context, SafeHandler handler, String gwId, String devId){
        super(context, handler);
        this.mMeshId = gwId;
        homeBusiness = new StencilHomeBusiness();
    }

    @Override
    public void getData(final String devId) {
        // mMeshId holds the gwId that was given to the constructor.
        homeBusiness.queryMeshSubDevInfo(mMeshId,devId,new Business.ResultListener<DevInfoBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, DevInfoBean devResp, String errorMsg) {
                // The error code and text come from bizResponse, not from the errorMsg argument.
                resultError(FAILURE_GET_DATA,bizResponse.getErrorCode(),bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, DevInfoBean devResp, String errorMsg) {
                // The device id row always comes first, using the devId passed to getData. Each
                // later row is added only when its field is non-null, so a response that has only
                // a MAC gives two rows.
                ArrayList<IMenuBean> mList = new ArrayList<>();
                mList.add(new IMenuBean(TuyaSdk.getApplication().getString(R.string.ty_device_id), devId));
                if(devResp.getDevNetName() != null) {
                    mList.add(new IMenuBean(TuyaSdk.getApplication().getString(R.string.ty_wifi_name), devResp.getDevNetName().toString()));
                }
                if(devResp.getDevStrength() != null){
                    mList.add(new IMenuBean(TuyaSdk.getApplication().getString(R.string.ty_wifi_strength), devResp.getDevStrength().toString()));
                }
                if(devResp.getDevIp() != null){
                    mList.add(new IMenuBean(TuyaSdk.getApplication().getString(R.string.ty_ip_addr), devResp.getDevIp().toString()));
                }
                if(devResp.getMac() != null){
                    mList.add(new IMenuBean(TuyaSdk.getApplication().getString(R.string.ty_mac_addr), devResp.getMac().toString()));
                }
                // The rows are converted with MenuUtils before they are reported with
                // SUCCESS_GET_DATA.
                resultSuccess(SUCCESS_GET_DATA,MenuUtils.IMenuBeansChangeToMenuBeen(mList));
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
