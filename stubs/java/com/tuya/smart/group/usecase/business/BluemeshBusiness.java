/*
 * Stand-in for the vendor group bundle's mesh requests (the vendor's SDK is not served), written from
 * the callers: asks the cloud for the next free group address of a mesh (hex).
 */
package com.tuya.smart.group.usecase.business;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.base.ApiParams;

import java.util.ArrayList;

public class BluemeshBusiness extends Business {

    public static final String API_GROUP_LOCAL_ID = "tuya.m.device.mesh.group.localid.get";
    public static final String API_DEVICE_LIST = "tuya.m.device.mesh.group.dev.list";

    /** type "0": a Bluetooth mesh, "1": a SIG mesh. */
    public void getMeshGroupLocalId(String meshId, String type, ResultListener<String> listener) {
        ApiParams params = new ApiParams(API_GROUP_LOCAL_ID, "1.0");
        params.setSessionRequire(true);
        params.putPostData("meshId", meshId);
        params.putPostData("type", type);
        asyncRequest(params, String.class, listener);
    }

    /** The devices of a home that a remote control in the mesh may take into its group. */
    public <T> void queryMeshDeviceList(long gid, String devId, String meshId, String categoryCode,
            java.util.List<String> codeList, java.util.List<String> pccList, Class<T> cls,
            ResultListener<ArrayList<T>> listener) {
        ApiParams params = new ApiParams(API_DEVICE_LIST, "1.0");
        params.setSessionRequire(true);
        params.setGid(gid);
        params.putPostData("devId", devId);
        params.putPostData("meshId", meshId);
        params.putPostData("categoryCode", categoryCode);
        params.putPostData("codes", codeList);
        params.putPostData("pccs", pccList);
        asyncArrayList(params, cls, listener);
    }
}
