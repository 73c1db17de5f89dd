/*
 * Picks the group-list presenter for a GroupListActivity from a target string and the extras in
 * its launch bundle. generatePresenter looks up group or device records through TyGroupCoreKit and
 * branches on group type, isStandard, isBeacon or whether a sig mesh record exists. Each path
 * returns a new presenter bound to the given activity and view; most missing inputs or records
 * fall back to CommonPresenter.
 */
package com.tuya.smart.group.mvp.presenter

import android.os.Bundle
import com.tuya.group_usecase_api.relation.TyGroupCoreKit
import com.tuya.smart.group.activity.GroupListActivity
import com.tuya.smart.group.mvp.contract.present.IGroupListPresenter
import com.tuya.smart.group.mvp.contract.view.IGroupListView

object PresenterFactory {
    fun generatePresenter(
        target: String?,
        bundle: Bundle?,
        activity: GroupListActivity,
        iView: IGroupListView
    ): IGroupListPresenter {
        // Both inputs are required before any lookup; a null in either skips all branching.
        if (target == null || bundle == null) {
            return CommonPresenter(activity, iView)
        }
        when (target) {
            "group", "zigbee_pair" -> {
                // Bundle.getLong yields 0 when the key is absent, so the lookup then runs with id
                // 0.
                val groupId: Long = bundle.getLong("extra_group_id")
                // A missing group keeps the two targets apart: "group" falls back to
                // CommonPresenter, "zigbee_pair" to ZigbeeControllerGroupPresenter.
                val groupBean = TyGroupCoreKit.getGroupBean(groupId) ?: return if (target == "group") CommonPresenter(activity, iView) else ZigbeeControllerGroupPresenter(activity, iView)
                // Any type other than 0, 1, 3 or 4 reaches the else branch, so under "zigbee_pair"
                // such a group gets ZigbeeControllerGroupPresenter.
                return when (groupBean.groupType) {
                    0 -> {
                        if (groupBean.isStandard) StandardWifiListPresenter(activity, iView) else CommonPresenter(activity, iView)
                    }
                    1 ->{
                        MeshGroupListPresenter(activity, iView)
                    }
                    3 -> {
                        if (groupBean.isStandard) StandardSigMeshPresenter(activity, iView) else SigMeshGroupListPresenter(activity, iView)
                    }
                    4 -> {
                        BeaconGroupListPresenter(activity, iView)
                    }
                    else -> {
                        if (target == "group") CommonPresenter(activity, iView) else ZigbeeControllerGroupPresenter(activity, iView)
                    }
                }
            }
            "add_general_group" -> {
                // The two-argument getString returns "-1" when the key is absent, so the device
                // lookup still runs with that value.
                val devId: String = bundle.getString("extra_dev_id", "-1")
                val deviceBean = TyGroupCoreKit.getDeviceBean(devId) ?: return CommonPresenter(activity, iView)
                return if (deviceBean.isBeacon) {
                    BeaconGroupListPresenter(activity, iView)
                } else {
                    CommonPresenter(activity, iView)
                }
            }
            "edit_general_group" -> {
                val groupId: Long = bundle.getLong("extra_group_id")
                // Only group type 4 changes the result here; any other type, or no group, stays on
                // CommonPresenter.
                val groupBean =
                    TyGroupCoreKit.getGroupBean(groupId) ?: return CommonPresenter(activity, iView)
                return if (groupBean.groupType == 4) {
                    BeaconGroupListPresenter(activity, iView)
                } else {
                    CommonPresenter(activity, iView)
                }
            }
            "meshLocalGroup" -> {
                // This branch reads the "devId" key, not "extra_dev_id", and only checks that the
                // device record exists.
                val devId: String = bundle.getString("devId", "-1")
                if (TyGroupCoreKit.getDeviceBean(devId) == null) {
                    return CommonPresenter(activity, iView)
                }
                return MeshLocalGroupListPresenter(activity, iView)
            }
            "meshGroupEdit", "meshGroupAdd" -> {
                val meshId: String? = bundle.getString("meshId")
                // If getSigMeshInstance returns null, sigBean is null as well, and
                // MeshGroupListPresenter is chosen.
                val sigBean = TyGroupCoreKit.getSigMeshInstance()?.getSigMeshBean(meshId)
                return if (sigBean == null) MeshGroupListPresenter(activity, iView) else SigMeshGroupListPresenter(activity, iView)
            }
            "edit_wifi_standard_group", "add_wifi_standard_group" -> {
                // These targets read no bundle data; only the non-null bundle check above applies.
                return StandardWifiListPresenter(activity, iView)
            }
            "edit_sigmesh_standard", "add_sigmesh_standard" -> {
                return StandardSigMeshPresenter(activity, iView)
            }
            else -> {
                // Unknown targets fall back to CommonPresenter.
                return CommonPresenter(activity, iView)
            }
        }
    }
}
