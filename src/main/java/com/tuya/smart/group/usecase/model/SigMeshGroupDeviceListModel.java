/*
 * For SIG mesh, overrides the mesh model's lookup of a free group local id. It requests an id for
 * the mesh with the "1" argument, shifts the result, and reports it through the callback as hex
 * text.
 */
package com.tuya.smart.group.usecase.model;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.group.usecase.business.BluemeshBusiness;
import com.tuya.smart.group.usecase.callback.IMeshGetEnableGroupCallback;

public class SigMeshGroupDeviceListModel extends MeshGroupDeviceListModel {
    public SigMeshGroupDeviceListModel() {
        super();
    }

    @Override
    public void getEnableGroupId(String meshId, final IMeshGetEnableGroupCallback callback){
        BluemeshBusiness business = new BluemeshBusiness();
        business.getMeshGroupLocalId(meshId, "1", new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String o, String s) {
                // Forwards only the response's error code and message; the other two strings are
                // ignored.
                callback.onFail(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String localIdStr, String s) {
                // The id arrives as hex text, and parseInt throws NumberFormatException on
                // anything else. For example, "a5" gives 165; adding 0x4000 gives 0x40a5, which is
                // formatted as "40a5". Sums above 0xffff print more than four digits.
                int localId = Integer.parseInt(localIdStr, 16);
                // 返回的 local id 偏移 0x4000
                int newLocalId = localId + 0x4000;
                callback.onSuccess(String.format("%04x", newLocalId));
            }
        });
    }
}
