/*
 * Builds the device list for a mesh remote-control grouping page. getRemoteControlList takes the
 * mesh's devices and keeps those whose main vendor id matches any of the comma-separated ids in
 * vendorId. It then appends the devices that nodeList names, after removing them from the matched
 * set so no device appears twice. The static helpers slice category codes, so their results depend
 * on the fixed positions of characters in those codes.
 */
package com.tuya.smart.group.usecase.utils;

import android.text.TextUtils;

import com.tuya.group_usecase_api.bean.GroupDeviceDetailBean;
import com.tuya.group_usecase_api.relation.TyGroupCoreKit;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.group.usecase.ext.GroupExtKt;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MeshUtils {

    /**
     * Returns null when vendorId is null, empty or only commas, since each of these gives an empty
     * id list. Otherwise it returns the matched devices, converted with the flag false, followed
     * by the nodeList devices, converted with the flag true.
     */
    public static List<GroupDeviceDetailBean> getRemoteControlList(String meshId, String vendorId, List<String> nodeList) {
        List<DeviceBean> devList = TyGroupCoreKit.INSTANCE.getMeshDeviceList(meshId);
        List<String> vendorIdList = getVendorIdList(vendorId);
        if (vendorIdList.isEmpty()) {
            return null;
        }

        // A set, so a device matched by several vendor ids is kept once; its iteration order, and
        // so the output order, is unspecified.
        Set<DeviceBean> foundDevSet = new HashSet<>();
        for (DeviceBean bean : devList) {
            for (String s : vendorIdList) {
                // Devices without a category give an empty main id and are skipped for every
                // vendor id.
                String target = getDeviceMainVenderId(bean.getCategory());
                if (TextUtils.isEmpty(target)) {
                    continue;
                }
                if (bean.isBlueMesh()) {
                    // For Bluetooth mesh, an id starting with "FF" acts as a wildcard on its first
                    // two characters: "FF01" matches target "AB01" because both give "01" at
                    // positions 2–3.
                    if (s.startsWith("FF")) {
                        if (TextUtils.equals(s.substring(2, 4), target.substring(2, 4))) {
                            foundDevSet.add(bean);
                        }
                    } else {
                        if (TextUtils.equals(s, target)) {
                            foundDevSet.add(bean);
                        }
                    }
                } else {
                    // For other devices, a four-character id whose second character is "F" matches
                    // on product type only: "1F02" and target "1302" both give "21".
                    if (getSigMeshSmallProductType(s).equals("F")) {
                        if (TextUtils.equals(getSigMeshProductType(s), getSigMeshProductType(target))) {
                            foundDevSet.add(bean);
                        }
                    } else {
                        if (TextUtils.equals(s, target))
                            foundDevSet.add(bean);
                    }
                }
            }
        }
        ArrayList<DeviceBean> mFoundDeviceBean = new ArrayList<>(foundDevSet);
        for (int i = 0; i < mFoundDeviceBean.size(); i++) {
            DeviceBean bean = mFoundDeviceBean.get(i);
            L.i("RemoteControlMeshModel", "found device = " + bean.getName() + "devId=" + bean.getDevId());
        }
        ArrayList<DeviceBean> mAddDeviceBean = new ArrayList<>();
        // Node ids with no sub-device in this mesh are dropped silently.
        for (String s : nodeList) {
            DeviceBean devBean = TyGroupCoreKit.INSTANCE.getSubDeviceBeanByNodeId(meshId, s);
            if (devBean != null) {
                mAddDeviceBean.add(devBean);
                L.i("RemoteControlMeshModel", "added device = " + devBean.getName() + "devId=" + devBean.getDevId());

            }
        }

        List<DeviceBean> tempList = new ArrayList<>();
        tempList.addAll(mFoundDeviceBean);
        // Iterates a copy because removing from mFoundDeviceBean while iterating it would throw
        // ConcurrentModificationException.
        for (DeviceBean bean : tempList) {
            for (DeviceBean addBean : mAddDeviceBean) {
                if (TextUtils.equals(addBean.getDevId(), bean.getDevId())){
                    mFoundDeviceBean.remove(bean);
                }
            }
        }

        List<GroupDeviceDetailBean> foundGroupDevices = GroupExtKt.toGroupDeviceDetail(mFoundDeviceBean,false);
        List<GroupDeviceDetailBean> addGroupDevices = GroupExtKt.toGroupDeviceDetail(mAddDeviceBean,true);

        List<GroupDeviceDetailBean> devices = new ArrayList<>();
        devices.addAll(foundGroupDevices);
        devices.addAll(addGroupDevices);

        return devices;
    }

    /**
     * String.split drops trailing empty fields, so "A," gives ["A"] and "," gives an empty list.
     */
    private static List<String> getVendorIdList(String vendorId) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(vendorId)) {
            return Arrays.asList(vendorId.split(","));
        }
        return list;
    }

    /**
     * Takes the first comma field, so "0102,xyz" gives "0102"; a null or empty code gives "".
     */
    public static String getDeviceMainVenderId(String pcc) {
        L.d("ParseMeshUtils", "getDeviceMainVenderId " + pcc);
        if (!TextUtils.isEmpty(pcc)) {
            return pcc.split(",")[0];
        }
        return "";
    }

    /**
     * Works only on four-character codes, returning the second character ("1F02" gives "F"); any
     * other length gives "".
     */
    public static String getSigMeshSmallProductType(String pcc) {
        if (!TextUtils.isEmpty(pcc) && pcc.length() == 4) {
            return pcc.substring(1, 2);
        }
        return "";
    }

    /**
     * Joins the fourth character with the first, so "1F02" gives "21"; any code that is not four
     * characters gives "".
     */
    public static String getSigMeshProductType(String pcc) {
        if (!TextUtils.isEmpty(pcc) && pcc.length() == 4) {
            return pcc.substring(3, 4) + pcc.substring(0, 1);
        }
        return "";
    }
}
