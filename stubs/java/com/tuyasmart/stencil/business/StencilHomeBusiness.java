/*
 * Stand-in for the vendor stencil's home requests (the vendor's SDK is not served), written from the
 * callers: the network information of a mesh sub-device, as its gateway reports it.
 */
package com.tuyasmart.stencil.business;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuyasmart.stencil.bean.DevInfoBean;

public class StencilHomeBusiness extends Business {

    public static final String API_MESH_SUB_DEV_INFO = "tuya.m.device.mesh.sub.info";

    public void queryMeshSubDevInfo(String meshId, String devId, ResultListener<DevInfoBean> listener) {
        ApiParams params = new ApiParams(API_MESH_SUB_DEV_INFO, "1.0");
        params.setSessionRequire(true);
        params.putPostData("meshId", meshId);
        params.putPostData("devId", devId);
        asyncRequest(params, DevInfoBean.class, listener);
    }
}
