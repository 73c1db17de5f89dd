/*
 * Part of the stand-in for the vendor's SDK (the vendor's SDK is not served): one room of a home
 * (the home plugin's newRoomInstance when the community SDK has not put its own in place).
 */
package com.brirador.stubcloud.sdk;

import com.brirador.stubcloud.HomeCloud;
import com.brirador.stubcloud.TuyaCloud;
import com.tuya.smart.home.sdk.api.ITuyaRoom;
import com.tuya.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.tuya.smart.interior.enums.BizParentTypeEnum;
import com.tuya.smart.sdk.api.IResultCallback;

import java.io.File;
import java.util.List;

public final class RoomImpl implements ITuyaRoom {

    private interface Call {
        void run() throws TuyaCloud.CloudError;
    }

    private final long roomId;

    public RoomImpl(long roomId) {
        this.roomId = roomId;
    }

    private static void run(IResultCallback callback, Call call) {
        try {
            call.run();
            DeviceCache.post(callback::onSuccess);
        } catch (TuyaCloud.CloudError e) {
            DeviceCache.post(() -> callback.onError(e.code, e.getMessage()));
        }
    }

    @Override
    public void addDevice(String devId, IResultCallback callback) {
        run(callback, () -> HomeCloud.relate(devId, BizParentTypeEnum.DEVICE.getType(), roomId, BizParentTypeEnum.ROOM.getType()));
    }

    @Override
    public void addGroup(long groupId, IResultCallback callback) {
        run(callback, () -> HomeCloud.relate(String.valueOf(groupId), BizParentTypeEnum.GROUP.getType(), roomId, BizParentTypeEnum.ROOM.getType()));
    }

    @Override
    public void moveDevGroupListFromRoom(List<DeviceAndGroupInRoomBean> list, IResultCallback callback) {
        run(callback, () -> HomeCloud.moveToRoom(roomId, list));
    }

    @Override
    public void removeDevice(String devId, IResultCallback callback) {
        run(callback, () -> HomeCloud.unrelate(devId, BizParentTypeEnum.DEVICE.getType(), roomId, BizParentTypeEnum.ROOM.getType()));
    }

    @Override
    public void removeGroup(Long groupId, IResultCallback callback) {
        run(callback, () -> HomeCloud.unrelate(String.valueOf(groupId), BizParentTypeEnum.GROUP.getType(), roomId, BizParentTypeEnum.ROOM.getType()));
    }

    @Override
    public void sortDevInRoom(List<DeviceAndGroupInRoomBean> list, IResultCallback callback) {
        run(callback, () -> HomeCloud.sortRoomDevices(roomId, list));
    }

    @Override
    public void updateIcon(File file, IResultCallback callback) {
        run(callback, () -> HomeCloud.setRoomIcon(roomId, file.toURI().toString()));
    }

    @Override
    public void updateRoom(String name, IResultCallback callback) {
        run(callback, () -> HomeCloud.renameRoom(roomId, name));
    }
}
