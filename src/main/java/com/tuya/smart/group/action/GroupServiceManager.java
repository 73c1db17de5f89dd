/*
 * Notifies the device service, looked up by interface name through the micro-service manager, that
 * a group was added. If no such service is registered, nothing happens.
 */
package com.tuya.smart.group.action;

import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.api.AbsDeviceService;

/**
 * 创建组，反馈消息给设备服务
 ***/
public class GroupServiceManager {

    private GroupServiceManager() {

    }


    public static void onGroupAdd(long groupId) {
        AbsDeviceService deviceService = (AbsDeviceService) MicroServiceManager.getInstance().findServiceByInterface(AbsDeviceService.class.getName());
        if (deviceService != null) {
            deviceService.onGroupAdd(groupId);
        }

    }

}
