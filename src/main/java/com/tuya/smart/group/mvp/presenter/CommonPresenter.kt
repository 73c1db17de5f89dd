/*
 * Specialises AbstractPresenter for common groups. It reads the group, product and device ids from
 * the launching intent, builds the GroupBuilder and a COMMON group model, and starts the device
 * query during construction. Checking rules differ by mode: creating preselects only the launching
 * device, while editing keeps each item's own flag. Create and save results are split by type.
 * Zigbee partial failures go to the failure dialog, and other outcomes end through doLast or
 * finishActivity.
 */
package com.tuya.smart.group.mvp.presenter

import android.app.Activity

import com.tuya.group_usecase_api.bean.GroupDeviceDetailBean
import com.tuya.group_usecase_api.builder.GroupBuilder
import com.tuya.group_usecase_api.core.GroupCoreManager
import com.tuya.group_usecase_api.core.GroupType
import com.tuya.group_usecase_api.core.result.CommonGroupResult
import com.tuya.group_usecase_api.core.result.IGroupResult
import com.tuya.group_usecase_api.core.result.ZigbeeGroupResult
import com.tuya.group_usecase_api.relation.TyGroupCoreKit
import com.tuya.smart.android.base.TuyaSmartSdk
import com.tuya.smart.group.R
import com.tuya.smart.group.action.GroupServiceManager
import com.tuya.smart.group.mvp.contract.present.IGroupListPresenter
import com.tuya.smart.group.mvp.contract.view.IGroupListView
import com.tuya.smart.panel.base.event.GroupDataChangeEventModel
import com.tuya.smart.utils.ToastUtil
import com.tuyasmart.stencil.event.EventSender

/**
 *   普通分组的创建和修改
 */
class CommonPresenter(activity: Activity, view: IGroupListView) : AbstractPresenter(activity, view), IGroupListPresenter {

    /**
     * Runs as soon as the presenter is built, so the view must already accept a title and a
     * loading state.
     */
    init {
        processInitData()
    }

    override fun isChecked(groupBean: GroupDeviceDetailBean): Boolean {
        val deviceBean = groupBean.deviceBean
        // Devices that are neither 433 nor Zigbee sub-devices are forced online here, which
        // mutates the bean.
        if (deviceBean != null && !deviceBean.is433SubDev() && !deviceBean.isZigBeeSubDev) {
            deviceBean.isOnline = true
        }
        // In create mode only the launching device counts, and only if it is online. For example,
        // an offline Zigbee sub-device with the same id stays unchecked.
        val isChecked = if (isCreateGroup) {
            deviceBean?.devId == groupBuilder.devId && deviceBean.isOnline
        } else {
            groupBean.isChecked
        }

        // Writes the result back to the item, so its flag matches the list it lands in.
        if (isChecked) {
            groupBean.isChecked = true
        } else {
            groupBean.isChecked = false
        }
        return isChecked
    }

    override fun getLoadingLayout(): Int {
        return R.layout.bluemesh_dialog_loading
    }

    override fun processCreateGroupSuccess(result: IGroupResult?) {
        // Result types other than the two handled below only dismiss the dialog.
        dialog?.dismiss()
        if (result is CommonGroupResult) {
            // A common result copies the created group's localId into the builder before
            // finishing. A null group bean leaves the localId null.
            val groupBean = TyGroupCoreKit.getGroupBean(result.groupId)
            groupBuilder.localId = groupBean?.localId
            doLast(true)
        } else if (result is ZigbeeGroupResult) {
            // Zigbee creation counts as full success only when both fail lists are null or empty.
            if (result.addFailList.isNullOrEmpty()
                    && result.delFailLst.isNullOrEmpty()) {
                doLast(true)
            } else {
                showFailDeviceListDialog(result)
            }
        }

    }

    override fun processSaveGroupSuccess(result: IGroupResult?) {
        dialog?.dismiss()
        if (result is CommonGroupResult) {
            view.finishActivity()
        } else if (result is ZigbeeGroupResult) {
            if (result.addFailList.isNullOrEmpty()
                    && result.delFailLst.isNullOrEmpty()) {
                // A standard group also posts a GroupDataChangeEventModel on the SDK event bus
                // before the screen closes.
                if (isStandardGroup()) {
                    TuyaSmartSdk.getEventBus().post(GroupDataChangeEventModel())
                }
                view.finishActivity()
            } else {
                showFailDeviceListDialog(result)
            }
        } else {
            // Any other result, including null, simply closes the screen.
            view.finishActivity()
        }
    }

    override fun doLast(isOpenPanel: Boolean) {
        if (isStandardGroup()) {
            TuyaSmartSdk.getEventBus().post(GroupDataChangeEventModel())
        }
        // False closes the previous activity. True shows a success toast and, only when creating,
        // also closes that activity and jumps to the new group's page. Every path then reports the
        // group id to GroupServiceManager and finishes.
        if (!isOpenPanel) {
            EventSender.closeBeforeActivity()
        } else {
            ToastUtil.showToast(activity, activity.getString(R.string.success))
            if (isCreateGroup) {
                EventSender.closeBeforeActivity()
                EventSender.sendJumpToGroupPage(groupBuilder.groupId)
            }
        }
        GroupServiceManager.onGroupAdd(groupBuilder.groupId)
        view.finishActivity()
    }

    override fun processInitData() {
        // Without extras nothing is set up: groupBuilder stays unassigned, groupModel stays null
        // and no query starts.
        val bundle = activity.intent.extras ?: return
        // A missing group id falls back to DEFAULT_GROUP_ID and means create mode. Any other id
        // loads that group for editing.
        val groupId = bundle.getLong("extra_group_id", DEFAULT_GROUP_ID)
        if (groupId == DEFAULT_GROUP_ID) {
            isCreateGroup = true
            view.setGroupTitle(activity.getString(R.string.group_create))
        } else {
            groupBean = TyGroupCoreKit.getGroupBean(groupId)
            view.setGroupTitle(activity.getString(R.string.group_edit_title))
        }

        val productId = bundle.getString("extra_product_id")
        val devId = bundle.getString("extra_dev_id")
        // An absent device id is looked up as "-1".
        deviceBean = TyGroupCoreKit.getDeviceBean(devId ?: "-1")

        groupBuilder = GroupBuilder.Builder()
                .setDevId(devId)
                .setProductId(productId)
                .setGroupId(groupId)
                .build()
        // The model must exist before queryDevices, which also branches on the isCreateGroup value
        // set above.
        groupModel = GroupCoreManager.newGroupInstance(GroupType.COMMON, groupBuilder)
        queryDevices()
    }

}
