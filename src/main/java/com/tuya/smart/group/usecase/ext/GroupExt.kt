/*
 * Extension functions that turn device lists into the row beans used for group selection. Every
 * function returns a new empty list for a null receiver. The detail converters look up the home
 * name and the per-device room name from TyGroupCoreKit for each item. Converters that take
 * response beans resolve the local DeviceBean by devId. The variants differ mainly in how they
 * derive online and isChecked.
 */
package com.tuya.smart.group.usecase.ext

import com.tuya.group_usecase_api.bean.GroupDeviceDetailBean
import com.tuya.group_usecase_api.relation.TyGroupCoreKit
import com.tuya.smart.android.device.bean.GroupDeviceRespBean
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupDeviceBean

fun List<GroupDeviceBean>?.toGroupDeviceDetail(): List<GroupDeviceDetailBean> {
    if (this == null) {
        return ArrayList()
    }
    return this.map {
        GroupDeviceDetailBean().apply {
            isChecked = it.isChecked
            deviceBean = it.deviceBean
            productId = it.productId
            // Either source can mark the row online: the bean's own flag or the nested device's
            // flag. A null deviceBean counts as false.
            online = it.isOnline || it.deviceBean?.isOnline == true
            // TyGroupCoreKit.getHomeName() is called again for each item, not once per list.
            belongHomeName = TyGroupCoreKit.getHomeName()
            // A missing device or devId is passed to the room lookup as an empty string.
            belongRoomName = TyGroupCoreKit.getRoomName(it.deviceBean?.devId ?: "")
        }
    }.toList()
}

/**
 * Every row gets the same isCheck value, whatever its previous state.
 */
fun List<DeviceBean>?.toGroupDeviceDetail(isCheck: Boolean): List<GroupDeviceDetailBean> {
    if (this == null) {
        return ArrayList()
    }
    return this.map {
        GroupDeviceDetailBean().apply {
            this.isChecked = isCheck
            this.deviceBean = it
            productId = it.productId
            online = it.isOnline
            belongHomeName = TyGroupCoreKit.getHomeName()
            belongRoomName = TyGroupCoreKit.getRoomName(it.devId)
        }
    }.toList()
}

/**
 * Sets the same fields as toGroupDeviceDetail(isCheck) except isChecked, which stays at the
 * GroupDeviceDetailBean default.
 */
fun List<DeviceBean>?.toGroupDeviceDetail2(): List<GroupDeviceDetailBean> {
    if (this == null) {
        return ArrayList()
    }
    return this.map {
        GroupDeviceDetailBean().apply {
            this.deviceBean = it
            productId = it.productId
            online = it.isOnline
            belongHomeName = TyGroupCoreKit.getHomeName()
            belongRoomName = TyGroupCoreKit.getRoomName(it.devId)
        }
    }.toList()
}

fun List<GroupDeviceRespBean>?.toZigbeeGroupDeviceDetail(): List<GroupDeviceDetailBean> {
    if (this == null) {
        return ArrayList()
    }
    return this.map {
        GroupDeviceDetailBean().apply {
            isChecked = it.isChecked
            deviceBean = TyGroupCoreKit.getDeviceBean(it.devId)
            productId = it.productId
            // Zigbee rows need both the gateway and the device online. For example,
            // isGwOnline=true with isDevOnline=false gives offline.
            online = it.isGwOnline && it.isDevOnline
            belongHomeName = TyGroupCoreKit.getHomeName()
            belongRoomName = TyGroupCoreKit.getRoomName(it.devId)
        }
    }.toList()
}

fun List<GroupDeviceRespBean>?.toMeshGroupDeviceDetail(): List<GroupDeviceDetailBean> {
    if (this == null) {
        return ArrayList()
    }
    return this.map {
        GroupDeviceDetailBean().apply {
            isChecked = it.isChecked
            deviceBean = TyGroupCoreKit.getDeviceBean(it.devId)
            productId = it.productId
            // This deviceBean is the property assigned just above from the local lookup. Either
            // the local online flag or the response's isDevOnline makes the row online.
            online = deviceBean?.isOnline == true || it.isDevOnline
            belongHomeName = TyGroupCoreKit.getHomeName()
            belongRoomName = TyGroupCoreKit.getRoomName(it.devId)
        }
    }.toList()
}

/**
 * Feeds StandardBusiness.queryGroupDeviceList. Online comes only from isDevOnline, and no home or
 * room names are filled in.
 */
fun List<GroupDeviceRespBean>?.toGroupDeviceBeanList(): List<GroupDeviceBean> {
    if (this == null) {
        return ArrayList()
    }
    return this.map {
        GroupDeviceBean().apply {
            deviceBean = TyGroupCoreKit.getDeviceBean(it.devId)
            isChecked = it.isChecked
            productId = it.productId
            online = it.isDevOnline
        }
    }.toList()
}
