/*
 * Drives a group-editing screen. It loads candidate devices through groupModel, sorts them into
 * already-added and found lists for the view, and on confirmation either creates a new group after
 * asking for a name or saves changes to an existing group. Subclasses decide which devices count
 * as checked, which layout the progress dialog uses, how create and save results are handled and
 * what the final step does. isCreateGroup, groupBuilder and groupModel must be set before
 * queryDevices or doConfirm run, because both branch on them. View updates from query results and
 * error tips are posted through runOnUiThread.
 */
package com.tuya.smart.group.mvp.presenter

import android.app.Activity
import android.app.Dialog
import android.widget.TextView

import com.tuya.group_usecase_api.bean.GroupDeviceDetailBean
import com.tuya.group_usecase_api.bean.MeshGroupFailBean
import com.tuya.group_usecase_api.builder.GroupBuilder
import com.tuya.group_usecase_api.core.model.IGroupModel
import com.tuya.group_usecase_api.core.model.IProxyGroupModel
import com.tuya.group_usecase_api.core.result.IGroupResult
import com.tuya.group_usecase_api.core.result.MeshGroupResult
import com.tuya.group_usecase_api.core.result.ZigbeeGroupResult
import com.tuya.group_usecase_api.relation.TyGroupCoreKit
import com.tuya.smart.android.mvp.presenter.BasePresenter
import com.tuya.smart.group.mvp.contract.present.IGroupListPresenter
import com.tuya.smart.group.mvp.contract.present.IGroupManagerPresenter
import com.tuya.smart.group.mvp.contract.view.IGroupListView
import com.tuya.smart.group.utils.DialogUtils
import com.tuya.smart.network.error.api.NetworkErrorHandler
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import com.tuya.smart.utils.ToastUtil
import com.tuyasmart.stencil.R

abstract class AbstractPresenter(val activity: Activity, val view: IGroupListView) : BasePresenter(),
        IGroupListPresenter, IGroupManagerPresenter {

    /**
     * Must be assigned by the subclass before doConfirm or showFailDeviceListDialog run. It
     * carries the group name, the chosen devices and the add/remove sets that the failure dialog
     * counts.
     */
    lateinit var groupBuilder: GroupBuilder

    /**
     * When true, confirming opens the naming dialog and creates a group, and queryDevices lists
     * all candidates. When false, confirming saves the existing group and the query is made by
     * group.
     */
    var isCreateGroup = false

    /**
     * Released in onDestroy. Saving only sends a request when this is an IProxyGroupModel.
     */
    var groupModel: IGroupModel? = null

    var deviceBean: DeviceBean? = null

    /**
     * Progress dialog shown while a create request runs. Subclasses dismiss it when a result
     * arrives.
     */
    var dialog: Dialog? = null
    var groupBean: GroupBean? = null

    /**
     * Shared by both query paths. On success each returned item goes to exactly one list according
     * to isChecked, so 5 results with 2 checked give 2 added and 3 found. A null result yields two
     * empty lists.
     */
    private var callBack: ITuyaDataCallback<List<GroupDeviceDetailBean>> = object : ITuyaDataCallback<List<GroupDeviceDetailBean>> {
        override fun onSuccess(result: List<GroupDeviceDetailBean>?) {
            activity.runOnUiThread {
                view.loadFinish()
                val foundDevices = ArrayList<GroupDeviceDetailBean>()
                val addDevices = ArrayList<GroupDeviceDetailBean>()
                result?.forEach {
                    if (isChecked(it)) {
                        addDevices.add(it)
                    } else {
                        foundDevices.add(it)
                    }
                }

                view.updateAddDeviceList(addDevices, foundDevices)
            }
        }

        override fun onError(errorCode: String?, errorMessage: String?) {
            showErrorTip(errorCode, errorMessage)
        }
    }

    override fun doConfirm() {
        // Copies the device beans of the view's current added list into the builder, so the model
        // works from what the user finally chose.
        groupBuilder.setAllSelectedBeans(ArrayList(view.getAddedDeviceList().map { it.deviceBean }))
        save()
    }

    abstract fun isChecked(groupBean: GroupDeviceDetailBean): Boolean

    abstract fun processSaveGroupSuccess(result: IGroupResult?)

    abstract fun processCreateGroupSuccess(result: IGroupResult?)

    abstract fun getLoadingLayout(): Int

    abstract fun doLast(isOpenPanel: Boolean)

    override fun onDestroy() {
        super.onDestroy()
        // Lets the model release its own resources after the base presenter tears down.
        groupModel?.onDestroy()
    }

    private fun save() {
        if (isCreateGroup) {
            // The first added device's name seeds the suggested group name, or an empty string is
            // used when that device has no name.
            val defaultName = view.getAddedDeviceList()[0].deviceBean.name ?: ""
            FamilyDialogUtils.showInputNotEmptyDialog(activity, activity.getString(R.string.group_rename_dialog_title), "", "",
                    activity.getString(R.string.group_add_default_name, defaultName),
                    activity.getString(R.string.save),
                    activity.getString(R.string.cancel),
                    object : FamilyDialogUtils.SaveListener {
                        override fun onConfirm(str: String?): Boolean {
                            // An empty name shows a toast and returns true. A non-empty name is
                            // stored in the builder, creation starts and false is returned.
                            return if (str.isNullOrEmpty()) {
                                ToastUtil.shortToast(activity, R.string.group_add_name_empty)
                                true
                            } else {
                                groupBuilder.setGroupName(str)
                                createGroup()
                                false
                            }
                        }

                        override fun onCancel() {
                        }

                    })
        } else {
            saveGroup()
        }
    }

    private fun saveGroup() {
        val model = groupModel as? IProxyGroupModel
        // A proxy model with nothing to save closes the screen without sending a request.
        if (model != null && model.isDataEmpty()) {
            view.finishActivity()
            return
        }

        // The progress dialog is shown before the request. It is dismissed here on error and by
        // the subclass on success.
        val dialog = generateSaveGroupDialog()
        dialog.show()
        if (model != null) {
            model.saveGroup(object : ITuyaDataCallback<IGroupResult> {
                override fun onSuccess(result: IGroupResult?) {

                    processSaveGroupSuccess(result)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    dialog.dismiss()
                    showErrorTip(errorCode, errorMessage)
                }

            })
        } else {
            // Without a proxy model nothing is saved and the dialog is closed at once.
            dialog.dismiss()
        }
    }

    override fun queryDevices() {
        view.loadStart()
        if (isCreateGroup) {
            groupModel?.queryDevices(callBack)
        } else {
            groupModel?.queryDevicesByGroup(callBack);
        }
    }

    /**
     * Also ends the loading state, so a failed query or save does not leave the view loading.
     */
    private fun showErrorTip(errorCode: String?, msg: String?) {
        activity.runOnUiThread {
            NetworkErrorHandler.showErrorTip(activity, errorCode, msg);
            view.loadFinish()
        }
    }

    private fun createGroup() {
        dialog = generateSaveGroupDialog()
        // If the dialog has no window, creation is skipped entirely.
        if (dialog?.window == null) {
            return
        }
        dialog?.show()
        groupModel?.createGroup(object : ITuyaDataCallback<IGroupResult> {
            override fun onSuccess(result: IGroupResult?) {
                processCreateGroupSuccess(result)
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                dialog?.dismiss()
                showErrorTip(errorCode, errorMessage)
            }
        })
    }

    /**
     * Builds a non-cancellable progress dialog from the subclass layout with its title counter set
     * to "0/0". Back presses and outside taps cannot close it while a request runs.
     */
    private fun generateSaveGroupDialog(): Dialog {
        val dialog = Dialog(activity, com.tuya.smart.base.R.style.TY_Progress_Dialog)
        dialog.setContentView(getLoadingLayout())
        (dialog.findViewById(com.tuya.smart.group.R.id.tvProgressTitle) as TextView?)?.text = String.format("%s/%s", 0, 0)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * For Zigbee results, the failed add and delete ids are merged. Each id becomes an entry with
     * the device's name and icon (null if the device is unknown) and an abnormal-state label. Mesh
     * results supply their fail list directly. In both cases the total is addBeans plus
     * removeBeans, so 3 added and 1 removed gives 4. The dialog's boolean choice goes to doLast.
     * Other result types show nothing.
     */
    fun showFailDeviceListDialog(result: IGroupResult) {
        when (result) {
            is ZigbeeGroupResult -> {
                val failList = ArrayList<String>()
                failList.addAll(result.addFailList ?: emptyList())
                failList.addAll(result.delFailLst ?: emptyList())
                DialogUtils.operateGroupFail(activity,
                        ArrayList(failList.map {
                            val deviceBean = TyGroupCoreKit.getDeviceBean(it)
                            MeshGroupFailBean(deviceBean?.name, activity.getString(R.string.state_abnormal), deviceBean?.iconUrl, "")
                        }),
                        groupBuilder.addBeans.size + groupBuilder.removeBeans.size) { doLast(it) }
            }
            is MeshGroupResult -> {
                DialogUtils.operateGroupFail(
                        activity,
                        result.meshGroupFailList,
                        groupBuilder.addBeans.size + groupBuilder.removeBeans.size) {doLast(it)}
            }
        }

    }

    fun isStandardGroup(): Boolean {
        // An existing group's own flag wins. Otherwise the device's product decides, and with
        // neither bean the answer is false.
        return groupBean?.isStandard() ?: (deviceBean?.productBean?.isSupportSGroup() ?: false)
    }


}

/**
 * Sentinel for an absent group id extra, which puts CommonPresenter into create mode.
 */
const val DEFAULT_GROUP_ID = -1L
