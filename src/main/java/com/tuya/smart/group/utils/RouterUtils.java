/*
 * Opens the create or edit group page that fits a device or group through UrlRouter, and returns a
 * GroupState. jumpCreateGroup looks up the device and rejects it through isNotSupport. It then
 * picks a route by whether the product supports standard groups and by the device's transport.
 * jumpEditGroup picks a route from the group type and its standard flag. Each target page gets its
 * own Bundle keys: mesh pages use "devId"/"groupId" with "meshId" and "vendorId", and the others
 * use "extra_dev_id" or "extra_group_id".
 */
package com.tuya.smart.group.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.group_ui_api.GroupState;
import com.tuya.group_usecase_api.relation.TyGroupCoreKit;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;

public class RouterUtils {

    /**
     * Returns NONE when the device is unknown and NOT_SUPPORT when isNotSupport rejects it.
     * Otherwise it starts exactly one route and returns SUPPORT.
     */
    public static GroupState jumpCreateGroup(Context context, String devId) {
        DeviceBean deviceBean = TyGroupCoreKit.INSTANCE.getDeviceBean(devId);
        if (deviceBean == null) {
            return GroupState.NONE;
        }

        if (isNotSupport(deviceBean)) {
            return GroupState.NOT_SUPPORT;
        }

        // pid stays null when there is no product bean and is then passed as a null
        // "extra_product_id".
        String pid = deviceBean.getProductBean() != null ? deviceBean.getProductBean().getId() : null;
        ProductBean productBean = deviceBean.getProductBean();
        if (productBean != null) {
            // Standard-group products return from inside this branch, so the routes below serve
            // only products without standard-group support or devices with no product bean.
            if (productBean.isSupportSGroup()) {
                if (deviceBean.isBleMesh()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("devId", devId);
                    bundle.putString("productId", deviceBean.getProductId());
                    bundle.putString("meshId", deviceBean.getMeshId());
                    bundle.putString("vendorId", deviceBean.getCategory());
                    UrlRouter.execute(UrlRouter.makeBuilder(context, "add_sigmesh_standard").putExtras(bundle));
                } else if (deviceBean.isZigBeeSubDev()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_dev_id", devId);
                    bundle.putString("extra_product_id", pid);
                    UrlRouter.execute(UrlRouter.makeBuilder(context, "add_general_group").putExtras(bundle));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_dev_id", devId);
                    UrlRouter.execute(UrlRouter.makeBuilder(context, "add_wifi_standard_group").putExtras(bundle));
                }
                return GroupState.SUPPORT;
            }
        }

        // The routes without standard-group support treat only Bluetooth mesh specially; Zigbee,
        // Wi-Fi and other devices all go to add_general_group.
        if (deviceBean.isBleMesh()) {
            Bundle bundle = new Bundle();
            bundle.putString("devId", devId);
            bundle.putString("productId", deviceBean.getProductId());
            bundle.putString("meshId", deviceBean.getMeshId());
            bundle.putString("vendorId", deviceBean.getCategory());
            UrlRouter.execute(UrlRouter.makeBuilder(context, "meshGroupAdd").putExtras(bundle));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("extra_dev_id", devId);
            bundle.putString("extra_product_id", pid);
            UrlRouter.execute(UrlRouter.makeBuilder(context, "add_general_group").putExtras(bundle));
        }
        return GroupState.SUPPORT;
    }


    /**
     * Checks run in order and the first match wins. A standard type-3 group reaches the sigmesh
     * page before the meshGroupEdit check, which therefore handles non-standard type 1 or 3 groups
     * that have a mesh id. Every group left over ends at edit_general_group, so only an unknown id
     * gives NONE.
     */
    public static GroupState jumpEditGroup(Context context, long groupId) {
        GroupBean groupBean = TyGroupCoreKit.INSTANCE.getGroupBean(groupId);

        if (groupBean == null) {
            return GroupState.NONE;
        }

        if (groupBean.getGroupType() == 0 && groupBean.isStandard()) {
            Bundle bundle = new Bundle();
            bundle.putLong("extra_group_id", groupId);
            UrlRouter.execute(UrlRouter.makeBuilder(context, "edit_wifi_standard_group").putExtras(bundle));
            return GroupState.SUPPORT;
        }

        if (groupBean.getGroupType() == 3 && groupBean.isStandard()) {
            Bundle bundle = new Bundle();
            bundle.putLong("groupId", groupId);
            bundle.putString("productId", groupBean.getProductId());
            bundle.putString("meshId", groupBean.getMeshId());
            bundle.putString("vendorId", groupBean.getCategory());
            UrlRouter.execute(UrlRouter.makeBuilder(context, "edit_sigmesh_standard").putExtras(bundle));
            return GroupState.SUPPORT;
        }

        if (!TextUtils.isEmpty(groupBean.getMeshId()) && (groupBean.getGroupType() == 1 || groupBean.getGroupType() == 3)) {
            Bundle bundle = new Bundle();
            bundle.putString("productId", groupBean.getProductId());
            bundle.putString("meshId", groupBean.getMeshId());
            bundle.putLong("groupId", groupId);
            bundle.putString("vendorId", groupBean.getCategory());
            UrlRouter.execute(UrlRouter.makeBuilder(context, "meshGroupEdit").putExtras(bundle));
            return GroupState.SUPPORT;
        }

        if (groupBean.getGroupType() == 2 && groupBean.isStandard()) {
            Bundle bundle = new Bundle();
            bundle.putLong("extra_group_id", groupId);
            UrlRouter.execute(UrlRouter.makeBuilder(context, "edit_general_group").putExtras(bundle));
            return GroupState.SUPPORT;
        }

        // A group that matched no earlier check, such as a non-standard type-2 group or a type-1
        // group without a mesh id, goes to the same page as the standard type-2 case.
        Bundle bundle = new Bundle();
        bundle.putLong("extra_group_id", groupId);
        UrlRouter.execute(UrlRouter.makeBuilder(context, "edit_general_group").putExtras(bundle));
        return GroupState.SUPPORT;
    }

    /**
     * Returns true for devices that lack group support, shared devices, and virtual devices that
     * are Zigbee sub-devices, Bluetooth-mesh-only devices or beacons. Any other device that is not
     * a Zigbee sub-device passes.
     */
    private static boolean isNotSupport(DeviceBean deviceBean) {
        if (!deviceBean.isSupportGroup()){
            return true;
        }

        if (deviceBean.isShare){
            return true;
        }

        // 蓝牙 mesh 设备，并且不是蓝牙 wifi 双模
        boolean isSigMeshSub = deviceBean.isBleMesh() && !deviceBean.isBleMeshWifi();

        boolean isBeacon = deviceBean.isBeacon();

        if (deviceBean.isVirtual() && (deviceBean.isZigBeeSubDev() || isSigMeshSub || isBeacon)) {
            return true;
        }

        // zigbee 子设备的网关版本号小于 "1.0.2" 时不能创建群组
        if (!deviceBean.isZigBeeSubDev()) {
            return false;
        }


        // For a Zigbee sub-device the mesh id is looked up as the gateway's device id, so a
        // missing id or an unknown gateway rejects the device.
        if (deviceBean.getMeshId() == null) {
            return true;
        }

        DeviceBean mGwDeviceBean = TyGroupCoreKit.INSTANCE.getDeviceBean(deviceBean.getMeshId());
        if (mGwDeviceBean == null) {
            return true;
        }
        // A gateway whose cadv version is "1.0.1" compares below "1.0.2" and blocks grouping,
        // while "1.0.2" or later allows it.
        return TuyaUtil.compareVersion(mGwDeviceBean.getCadv(), "1.0.2") < 0;

    }
}
