/*
 * Edits one room by id: renaming, adding or removing a single device or group, and batch changes
 * to room membership. Every call goes to a RoomKitModel built for that id in the constructor.
 * Results come back through the given callback. The class holds no state beyond the id and the
 * model.
 */
package com.tuya.community.internal.sdk.android.house.presenter;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.house.api.ITuyaCommunityRoom;
import com.tuya.community.android.house.bean.CommunityDeviceAndGroupInRoomBean;
import com.tuya.community.internal.sdk.android.house.model.IRoomKitModel;
import com.tuya.community.internal.sdk.android.house.model.RoomKitModel;

import java.util.List;

public class TuyaCommunityHouseRoom implements ITuyaCommunityRoom {

    private long roomId;

    private IRoomKitModel roomKitModel;


    public TuyaCommunityHouseRoom(long roomId) {
        this.roomId = roomId;
        // The model receives the room id at construction, so none of the calls below pass the id
        // again.
        roomKitModel = new RoomKitModel(roomId);
    }


    @Override
    public void updateRoomName(String name, ISuccessFailureCallback callback) {
        roomKitModel.updateRoom(name, callback);
    }

    @Override
    public void addDevice(String devId, ISuccessFailureCallback resultCallback) {
        roomKitModel.addDevice(devId, resultCallback);
    }


    @Override
    public void addGroup(long groupId, ISuccessFailureCallback resultCallback) {
        roomKitModel.addGroup(groupId, resultCallback);
    }

    @Override
    public void removeDevice(String devId, ISuccessFailureCallback callback) {
        roomKitModel.removeDevice(devId, callback);
    }


    @Override
    public void removeGroup(Long groupId, ISuccessFailureCallback resultCallback) {
        roomKitModel.removeGroup(groupId, resultCallback);
    }

    @Override
    public void batchModifyRoomRelation(List<CommunityDeviceAndGroupInRoomBean> list, ISuccessFailureCallback callback) {
        // The whole list goes to the model's moveDevGroupListFromRoom in one call, and the single
        // callback reports the outcome.
        roomKitModel.moveDevGroupListFromRoom(list, callback);
    }


}
