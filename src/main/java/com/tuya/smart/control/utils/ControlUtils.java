/*
 * Checks whether a device supports the device-link, multi-control and sync-control screens, and
 * opens those screens through UrlRouter. Each goto method looks up the DeviceBean by id and
 * returns NONE if it is absent. Otherwise it routes with the devId and returns SUPPORT when the
 * matching private check passes, or returns NOT_SUPPORT. Each public isSupport overload runs the
 * same check for an id and gives false for an unknown device. Link and multi-control also need the
 * user to be admin of the current home and the device not to be shared.
 */
package com.tuya.smart.control.utils;

import android.app.Activity;

import com.tuya.smart.api.router.UrlBuilder;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.bean.DeviceBean;

public class ControlUtils {


    private ControlUtils() {

    }

    /**
     * The caller gets NONE or NOT_SUPPORT back without any navigation, and decides what to show.
     */
    public static ControlState gotoDevLink(Activity activity, String devId) {
        final DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean == null) {
            return ControlState.NONE;
        }
        if (isSupportDevLink(deviceBean)) {
            UrlBuilder urlBuilder = UrlRouter.makeBuilder(activity, "devLink");
            urlBuilder.putString("devId", devId);
            UrlRouter.execute(urlBuilder);
            return ControlState.SUPPORT;
        } else {
            return ControlState.NOT_SUPPORT;
        }
    }

    public static ControlState gotoMultiControl(Activity activity, String devId) {
        final DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean == null) {
           return ControlState.NONE;
        }
        if (isSupportMultiControl(deviceBean)) {
            UrlBuilder urlBuilder = UrlRouter.makeBuilder(activity, "devMultiLink");
            urlBuilder.putString("devId", devId);
            UrlRouter.execute(urlBuilder);
            return ControlState.SUPPORT;
        } else {
            return ControlState.NOT_SUPPORT;
        }
    }

    public static ControlState gotoSyncControl(Activity activity, String devId) {
        final DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean == null) {
            return ControlState.NONE;
        }
        if (isSupportSyncControl(deviceBean)) {
            UrlBuilder urlBuilder = UrlRouter.makeBuilder(activity, "devSyncControl");
            urlBuilder.putString("devId", devId);
            UrlRouter.execute(urlBuilder);
            return ControlState.SUPPORT;
        } else {
            return ControlState.NOT_SUPPORT;
        }
    }

    /**
     * ===== 各个能力支持能力判断 =====
     */
    public static boolean isSupportMultiControl(String devId) {
        final DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean != null) {
            return isSupportMultiControl(deviceBean);
        } else {
            return false;
        }
    }

    private static boolean isSupportMultiControl(DeviceBean deviceBean) {
        // The mask is a long literal because it is above the int range; the AND keeps its upper
        // bit, and only a nonzero result passes.
        return getIsAdmin() && !deviceBean.getIsShare()
                && (deviceBean.getAttribute() & 0x100000000l) != 0;
    }

    public static boolean isSupportDevLink(String devId) {
        final DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean != null) {
            return isSupportDevLink(deviceBean);
        } else {
            return false;
        }
    }

    /**
     * The checks run in order and return false at the first one that fails, so the attribute bit
     * is read only for an admin's unshared, non-gateway device.
     */
    private static boolean isSupportDevLink(DeviceBean mDeviceBean) {

        // 只允许管理员控制
        boolean isAdmin = getIsAdmin();
        if (!isAdmin) {
            return false;
        }
        boolean isShare = mDeviceBean.getIsShare();
        if (isShare) {
            return false;
        }
        // 红外、ZigBee、433 网关不支持
        boolean isInfraredWifi = mDeviceBean.isInfraredWifi();
        boolean isZigBeeWifi = mDeviceBean.isZigBeeWifi();
        boolean is433Wifi = mDeviceBean.is433Wifi();
        if (isInfraredWifi || isZigBeeWifi || is433Wifi) {
            return false;
        }
        // 是否支持联动
        boolean devLink = (mDeviceBean.getAttribute() & 0x20000000l) != 0;
        return devLink;
    }

    public static boolean isSupportSyncControl(String devId) {
        final DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean != null) {
            return isSupportSyncControl(deviceBean);
        } else {
            return false;
        }
    }

    private static boolean isSupportSyncControl(DeviceBean deviceBean) {
        // Unlike the other checks, this one has no admin or share test; the attribute bit alone
        // decides.
        boolean dpSync = (deviceBean.getAttribute() & 0x1000000000l) != 0;
        return dpSync;
    }

    private static boolean getIsAdmin() {
        // If no family service is found, home id 0 is looked up. A null HomeBean leaves isAdmin
        // false, which blocks link and multi-control.
        long currentHomeId = 0;
        AbsFamilyService familyService = MicroServiceManager.getInstance()
                .findServiceByInterface(AbsFamilyService.class.getName());
        if (familyService != null) {
            currentHomeId = familyService.getCurrentHomeId();
        }
        HomeBean homeBean = TuyaHomeSdk.getDataInstance().getHomeBean(currentHomeId);
        boolean isAdmin = false;
        if (homeBean != null) {
            isAdmin = homeBean.isAdmin();
        }
        return isAdmin;
    }
}
