/*
 * Stand-in for the vendor device-info bundle's repository (the vendor's SDK is not served), written
 * from the callers: the information rows of a device (id, name, room, online state) or a group (id,
 * name, number of devices) from the SDK's caches; an unknown one is an error. No support page is
 * offered, so the support icon is not shown.
 */
package com.tuya.device.base.info.data.source;

import android.content.Context;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuyasmart.stencil.R;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class DevBaseInfoRepositoryImpl {

    private Context context;

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void getDevMenuList(String devId, boolean isAdmin, ITuyaResultCallback<List<MenuBean>> callback) {
        DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (callback == null) return;
        if (device == null) {
            callback.onError("DEVICE_NOT_EXIST", "no such device: " + devId);
            return;
        }
        List<MenuBean> rows = new ArrayList<>();
        rows.add(new MenuBean(context.getString(R.string.ty_device_id), device.getDevId()));
        rows.add(new MenuBean(context.getString(R.string.ty_device_name), device.getName()));
        RoomBean room = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(devId);
        if (room != null) rows.add(new MenuBean(context.getString(R.string.ty_device_room), room.getName()));
        rows.add(new MenuBean(context.getString(R.string.ty_device_state),
                context.getString(Boolean.TRUE.equals(device.getIsOnline()) ? R.string.ty_device_online : R.string.ty_device_offline)));
        callback.onSuccess(rows);
    }

    public void getGroupMenuList(long groupId, boolean isAdmin, ITuyaResultCallback<List<MenuBean>> callback) {
        GroupBean group = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
        if (callback == null) return;
        if (group == null) {
            callback.onError("GROUP_NOT_EXIST", "no such group: " + groupId);
            return;
        }
        List<MenuBean> rows = new ArrayList<>();
        rows.add(new MenuBean(context.getString(R.string.ty_group_id), String.valueOf(group.getId())));
        rows.add(new MenuBean(context.getString(R.string.ty_device_name), group.getName()));
        rows.add(new MenuBean(context.getString(R.string.ty_group_devices),
                String.valueOf(group.getDevIds() == null ? 0 : group.getDevIds().size())));
        callback.onSuccess(rows);
    }

    public void isShowSupportIcon(ITuyaResultCallback<Boolean> callback) {
        if (callback != null) callback.onSuccess(Boolean.FALSE);
    }
}
