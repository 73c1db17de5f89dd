/*
 * Part of the stand-in for the vendor's SDK (the vendor's SDK is not served; device panels are the
 * vendor's): the panel caller the registry hands out. It checks that the device (or group) is known
 * and online, tells the user when not, and opens the stand-in panel (DevicePanelActivity).
 */
package com.brirador.stubcloud.sdk;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

public final class PanelCaller extends AbsPanelCallerService {

    @Override
    public void goPanelWithCheckAndTip(Activity activity, String devId) {
        DeviceBean device = DeviceCache.INSTANCE.getDev(devId);
        if (device == null) {
            Toast.makeText(activity, "设备不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        if (device.getIsOnline() == null || !device.getIsOnline()) {
            Toast.makeText(activity, "设备已离线", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startActivity(new Intent(activity, DevicePanelActivity.class).putExtra(DevicePanelActivity.EXTRA_DEV_ID, devId));
    }

    @Override
    public void goPanelWithCheckAndTip(Activity activity, long groupId, boolean isAdmin) {
        GroupBean group = GroupCache.INSTANCE.getGroupBean(groupId);
        if (group == null) {
            Toast.makeText(activity, "群组不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        if (group.getDeviceBeans() == null || group.getDeviceBeans().isEmpty()) {
            Toast.makeText(activity, "群组内没有设备", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startActivity(new Intent(activity, DevicePanelActivity.class)
                .putExtra(DevicePanelActivity.EXTRA_GROUP_ID, groupId)
                .putExtra(DevicePanelActivity.EXTRA_ADMIN, isAdmin));
    }
}
