/*
 * Implements room operations for one room id. Most calls are forwarded to a community room object
 * bound to that id. Each ISuccessFailureCallback result is translated into onSuccess or onError on
 * the caller's IResultCallback, keeping the code and message. Sorting and icon updates go instead
 * through a RoomDataStoreImpl built for the same id. The devices and groups lists are exposed
 * through getters but never filled in this class.
 */
package com.tuya.sdk.home;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.house.api.ITuyaCommunityRoom;
import com.tuya.community.android.house.bean.CommunityDeviceAndGroupInRoomBean;
import com.tuya.community.android.main.TuyaCommunityInternalSDK;
import com.tuya.smart.home.sdk.api.ITuyaRoom;
import com.tuya.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RoomImpl implements ITuyaRoom {

    public long roomId;
    public List<DeviceBean> devices;
    public List<GroupBean> groups;
    /**
     * Handles sortDevInRoom and updateIcon; all other operations go through communityRoom.
     */
    public RoomDataStore dataStore;

    public final ITuyaCommunityRoom communityRoom;

    public RoomImpl(long roomId) {
        this.roomId = roomId;
        dataStore = new RoomDataStoreImpl(roomId);
        // Created once per RoomImpl, so every forwarded call in this object acts on the room id
        // given here.
        communityRoom = TuyaCommunityInternalSDK.newRoomInstance(roomId);
    }

    /**
     * Returns the field reference itself, not a copy. It is null unless other code assigns the
     * public field.
     */
    public List<DeviceBean> getDevices() {
        return devices;
    }

    public List<GroupBean> getGroups() {
        return groups;
    }

    @Override
    public void addDevice(String devId, final IResultCallback callback) {
        communityRoom.addDevice(devId, new ISuccessFailureCallback() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

    @Override
    public void addGroup(long groupId, final IResultCallback callback) {
        communityRoom.addGroup(groupId, new ISuccessFailureCallback() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

    /**
     * Builds community beans by copying only the id and type of each input entry, keeping list
     * order. For example, two entries yield a batch of two beans sent in a single
     * batchModifyRoomRelation call. An empty list still sends an empty batch, and a null list
     * throws at size() before anything is sent.
     */
    @Override
    public void moveDevGroupListFromRoom(List<DeviceAndGroupInRoomBean> deviceAndGroupInRoomBeans, final IResultCallback callback) {
        List<CommunityDeviceAndGroupInRoomBean> beans = new ArrayList<>();
        for (int i = 0; i < deviceAndGroupInRoomBeans.size(); i++) {
            CommunityDeviceAndGroupInRoomBean bean = new CommunityDeviceAndGroupInRoomBean();
            bean.setId(deviceAndGroupInRoomBeans.get(i).getId());
            bean.setType(deviceAndGroupInRoomBeans.get(i).getType());
            beans.add(bean);
        }
        communityRoom.batchModifyRoomRelation(beans, new ISuccessFailureCallback() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

    @Override
    public void removeDevice(String devId, final IResultCallback callback) {
        communityRoom.removeDevice(devId, new ISuccessFailureCallback() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

    /**
     * Unlike addGroup, which takes a primitive long, the group id here is a boxed Long passed
     * straight through.
     */
    @Override
    public void removeGroup(Long groupId, final IResultCallback callback) {
        communityRoom.removeGroup(groupId, new ISuccessFailureCallback() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();

            }
        });
    }

    @Override
    public void sortDevInRoom(List<DeviceAndGroupInRoomBean> devGroupList, IResultCallback callback) {
        // The explicit cast gives the argument the compile-time type Object, so the data store
        // method chosen must take an Object parameter.
        dataStore.sortDevInRoom((Object) devGroupList, callback);
    }

    @Override
    public void updateIcon(File file, IResultCallback callback) {
        // Delegated unchanged; the caller's callback is handed to the data store without
        // translation.
        dataStore.updateIcon(file, callback);
    }

    @Override
    public void updateRoom(String name, final IResultCallback callback) {
        // The new name is sent through updateRoomName. The room id used is the one fixed when
        // communityRoom was created.
        communityRoom.updateRoomName(name, new ISuccessFailureCallback() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }
}
