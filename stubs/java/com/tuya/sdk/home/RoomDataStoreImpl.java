/*
 * Stand-in for the vendor SDK's room store (the vendor's SDK is not served): stores a room's device order and icon in the cloud.
 */
package com.tuya.sdk.home;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;

import java.io.File;

public class RoomDataStoreImpl extends Business implements RoomDataStore {

    private final long roomId;

    public RoomDataStoreImpl(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public void sortDevInRoom(Object list, IResultCallback callback) {
        ApiParams params = new ApiParams("room.devices.sort", "1.0");
        params.putPostData("roomId", roomId);
        params.putPostData("items", list);
        send(params, callback);
    }

    @Override
    public void updateIcon(File file, IResultCallback callback) {
        ApiParams params = new ApiParams("room.icon.update", "1.0");
        params.putPostData("roomId", roomId);
        params.putPostData("iconUrl", file.toURI().toString());
        send(params, callback);
    }

    private void send(ApiParams params, final IResultCallback callback) {
        asyncRequest(params, Boolean.class, new ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) callback.onSuccess();
            }
        });
    }
}
