/*
 * Drives a screen that creates a new standard SIG mesh group or edits an existing one. On
 * construction it reads ids from the launching intent, builds a GroupBuilder and a group model
 * from them, and asks the model for candidate devices, which it splits into added and found lists
 * for the view. doConfirm copies the view's added devices into the builder. In create mode it then
 * asks for a name and creates the group; otherwise it saves the changes. Both operations show a
 * progress dialog whose callback ends in operateGroupSuccess, and onDestroy drops the activity and
 * view so late callbacks do nothing.
 */
package com.tuya.smart.group.mvp.presenter

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.tuya.group_usecase_api.bean.GroupDeviceDetailBean
import com.tuya.group_usecase_api.builder.GroupBuilder
import com.tuya.group_usecase_api.core.GroupCoreManager
import com.tuya.group_usecase_api.core.GroupType
import com.tuya.group_usecase_api.core.model.IGroupModel
import com.tuya.group_usecase_api.core.model.IProxyGroupModel
import com.tuya.group_usecase_api.core.result.IGroupResult
import com.tuya.group_usecase_api.core.result.MeshGroupResult
import com.tuya.group_usecase_api.core.result.ProcessGroupResult
import com.tuya.group_usecase_api.relation.TyGroupCoreKit
import com.tuya.smart.android.base.TuyaSmartSdk
import com.tuya.smart.android.common.utils.NetworkUtil
import com.tuya.smart.android.mvp.presenter.BasePresenter
import com.tuya.smart.group.R
import com.tuya.smart.group.action.GroupServiceManager
import com.tuya.smart.group.mvp.contract.present.IGroupListPresenter
import com.tuya.smart.group.mvp.contract.view.IGroupListView
import com.tuya.smart.group.utils.DialogUtils
import com.tuya.smart.group.utils.GroupEnum
import com.tuya.smart.group.utils.ParseMeshUtils
import com.tuya.smart.network.error.api.NetworkErrorHandler
import com.tuya.smart.panel.base.event.GroupDataChangeEventModel
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import com.tuya.smart.utils.ToastUtil
import com.tuyasmart.stencil.event.EventSender

class StandardSigMeshPresenter(
    private var mActivity: Activity?,
    private var mView: IGroupListView?
) : BasePresenter(), IGroupListPresenter {

    /**
     * Kept so that repeated confirm taps cannot open a second name prompt while one is already
     * showing.
     */
    private var inputNameDialog: Dialog? = null

    private var mGroupModel: IGroupModel? = null

    private var mGroupBuilder: GroupBuilder? = null

    /**
     * Set only in initData. It is EDIT when a group id came from the extras and CREATE otherwise,
     * and it stays NONE if the activity, intent or extras are missing; doConfirm then takes the
     * save path and operateGroupSuccess does nothing.
     */
    private var mMode: GroupEnum = GroupEnum.NONE

    /**
     * initData must run first, because queryGroupListData reads both mGroupModel and mMode.
     */
    init {
        initData()
        queryGroupListData()
    }

    private fun initData() {
        var meshId: String? = null
        var vendorId: String = ""
        var devId: String? = null
        var productId: String? = null
        var groupId = -1L
        var groupBean: GroupBean? = null
        mActivity?.also { activity ->
            activity.intent?.also { intent ->
                intent.extras?.also {
                    // The key extra_group_id is tried first and groupId is the fallback, with -1
                    // meaning neither is present; for example, extras holding only groupId=42 give
                    // 42 and EDIT mode.
                    groupId = it.getLong("extra_group_id", -1)
                    if (groupId == -1L) {
                        groupId = it.getLong("groupId", -1)
                    }
                    // Values from the stored group win; the intent extras are the fallback
                    groupBean = TyGroupCoreKit.getGroupBean(groupId)
                    productId = groupBean?.productId
                    if (productId.isNullOrEmpty()) {
                        productId = it.getString("productId")
                    }
                    meshId = groupBean?.meshId
                    if (meshId.isNullOrEmpty()) {
                        meshId = it.getString("meshId")
                    }
                    var groupCategory = groupBean?.category
                    if (groupCategory.isNullOrEmpty()) {
                        groupCategory = it.getString("vendorId")
                    }
                    // The vendor id comes from the stored group's category or else from the
                    // vendorId extra, passed through ParseMeshUtils.
                    vendorId = ParseMeshUtils.getDeviceMainVenderId(groupCategory)
                    devId = it.getString("devId")
                    if (groupId != -1L) {
                        mMode = GroupEnum.EDIT
                        mView?.setGroupTitle(activity.getString(R.string.group_edit_title))
                    } else {
                        mMode = GroupEnum.CREATE
                        mView?.setGroupTitle(activity.getString(R.string.group_create))
                    }
                }
            }
        }
        // The builder is built even without extras, with groupId -1 and null ids. It is also the
        // shared state that later holds the selected devices and the group name.
        mGroupBuilder = GroupBuilder.Builder()
            .setDevId(devId)
            .setProductId(productId)
            .setGroupId(groupId)
            .setVendorId(vendorId)
            .setMeshId(meshId)
            .build()
        mGroupModel =
            GroupCoreManager.newGroupInstance(GroupType.STANDARD_SIGMESH, mGroupBuilder!!)
    }

    private fun queryGroupListData() {
        mView?.loadStart()
        mGroupModel?.queryDevices(object : ITuyaDataCallback<List<GroupDeviceDetailBean>> {
            override fun onSuccess(resultList: List<GroupDeviceDetailBean>?) {
                val mFoundDeviceBean = ArrayList<GroupDeviceDetailBean>()
                val mAddDeviceBean = ArrayList<GroupDeviceDetailBean>()
                resultList?.forEach {
                    // In create mode only the device that opened the screen is preselected, and
                    // only while it is online; every other device goes to the found list. In edit
                    // mode the model's isChecked flag decides which list a device joins.
                    if (mMode == GroupEnum.CREATE) {
                        if (it.deviceBean.devId == mGroupBuilder?.devId && it.isOnline) {
                            it.isChecked = true
                            mAddDeviceBean.add(it)
                        } else {
                            mFoundDeviceBean.add(it)
                        }
                    } else {
                        if (it.isChecked) {
                            mAddDeviceBean.add(it)
                        } else {
                            mFoundDeviceBean.add(it)
                        }
                    }
                }
                mView?.updateAddDeviceList(mAddDeviceBean, mFoundDeviceBean)
                mView?.loadFinish()
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                showGroupDataFail(errorCode ?: "", errorMessage ?: "")
            }
        })
    }

    fun createGroup() {
        // A null callback means the progress dialog has no window, so no operation is started.
        val callback = operateGroup() ?: return
        mGroupModel?.createGroup(callback)
    }

    fun saveGroup() {
        (mGroupModel as IProxyGroupModel).apply {
            if (isDataEmpty) {
                // Nothing changed, just close the page
                mView?.finishActivity()
            } else {
                val callback = operateGroup() ?: return
                mGroupModel?.saveGroup(callback)
            }
        }
    }


    /**
     * The progress dialog is shown before the operation starts and cannot be dismissed by the
     * user. The returned callback may get several onSuccess calls. A ProcessGroupResult updates
     * the counter, for example process 3 of size 5 shows "3/5", starting from "0/0". A
     * MeshGroupResult closes the dialog and ends the flow.
     */
    private fun operateGroup(): ITuyaDataCallback<IGroupResult>? {
        val dialog = Dialog(mActivity!!, com.tuya.smart.base.R.style.TY_Progress_Dialog)
        if (dialog.window == null) return null
        dialog.setContentView(R.layout.bluemesh_dialog_progress)
        val tvMsg = dialog.findViewById<View>(R.id.tvProgressTitle) as TextView
        tvMsg.text = String.format("%s/%s", 0, 0)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        return object : ITuyaDataCallback<IGroupResult> {
            override fun onSuccess(result: IGroupResult?) {
                // Results are posted to the UI thread because they change views. Once onDestroy
                // has cleared mActivity, they are dropped.
                mActivity?.runOnUiThread {
                    if (result is ProcessGroupResult) {
                        (result as? ProcessGroupResult)?.also {
                            tvMsg.text = String.format("%s/%s", it.process, it.size)
                        }
                    } else if (result is MeshGroupResult) {
                        (result as? MeshGroupResult)?.also {
                            dialog.dismiss()
                            // When some devices failed, DialogUtils.operateGroupFail gets the fail
                            // list and the number of attempted changes, which is added plus
                            // removed devices (for example 4 + 1 = 5). The boolean its lambda
                            // receives becomes isOpenPanel.
                            val failList = it.meshGroupFailList
                            if (!failList.isNullOrEmpty()) {
                                DialogUtils.operateGroupFail(
                                    mActivity!!,
                                    failList,
                                    mGroupBuilder?.addBeans!!.size + mGroupBuilder?.removeBeans!!.size
                                ) {
                                    operateGroupSuccess(it)
                                }
                            } else {
                                // With no failures the group page is always opened after creation.
                                operateGroupSuccess(true)
                            }
                        }
                    }
                }
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                mActivity?.runOnUiThread {
                    dialog.dismiss()
                    showGroupDataFail(errorCode ?: "", errorMessage ?: "")
                }
            }
        }
    }

    /**
     * In create mode it reports the new group to GroupServiceManager, finishes this page and the
     * one before it, and, if asked, jumps to the group page and shows a success toast. In edit
     * mode it posts a GroupDataChangeEventModel on the SDK event bus and finishes. In NONE mode it
     * does nothing.
     */
    internal fun operateGroupSuccess(isOpenPanel: Boolean) {
        when (mMode) {
            GroupEnum.CREATE -> {
                // The builder's groupId is used, with -1 when the builder is absent.
                val groupId = mGroupBuilder?.groupId ?: -1L
                GroupServiceManager.onGroupAdd(groupId)
                mView?.finishActivity()
                EventSender.closeBeforeActivity()
                if (isOpenPanel) {
                    EventSender.sendJumpToGroupPage(groupId)
                    ToastUtil.showToast(mActivity!!, mActivity!!.getString(R.string.success))
                }
            }
            GroupEnum.EDIT -> {
                TuyaSmartSdk.getEventBus().post(GroupDataChangeEventModel())
                mView?.finishActivity()
            }
            else -> {
            }
        }
    }

    private fun showGroupDataFail(errorCode: String, errorMsg: String) {
        // Skipped after onDestroy, when both references are null. loadFinish ends the loading
        // state that queryGroupListData started.
        if (mActivity != null && mView != null) {
            NetworkErrorHandler.showErrorTip(mActivity, errorCode, errorMsg)
            mView?.loadFinish()
        }
    }

    override fun doConfirm() {
        // The selection is copied into the builder before branching, so both create and save work
        // on the list the view currently shows.
        mGroupBuilder?.allSelectedBeans = getAddedDevices()
        if (mMode == GroupEnum.CREATE) {
            // The network check happens only when creating; the edit path goes straight to
            // saveGroup.
            if (!NetworkUtil.networkAvailable(mActivity)) {
                NetworkErrorHandler.showErrorTip(mActivity, "103")
                return
            }
            showInputNameDialog()
        } else {
            saveGroup()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mGroupModel?.onDestroy()
        // mHandler belongs to BasePresenter and is released together with the group model.
        mHandler.destroy()
        // Clearing these references turns pending runOnUiThread calls and view updates into
        // no-ops.
        mActivity = null
        mView = null
    }

    private fun getAddedDevices(): ArrayList<DeviceBean> {
        val selectList = ArrayList<DeviceBean>()
        // Unwraps the DeviceBean from each detail bean in the view's added list. The result is
        // empty when the view is gone.
        mView?.addedDeviceList?.forEach {
            selectList.add(it.deviceBean)
        }
        return selectList
    }

    private fun showInputNameDialog() {
        if (inputNameDialog != null && inputNameDialog!!.isShowing) {
            return
        }

        // The first added device's name is the default group name, with "" when the view or the
        // name is missing.
        val firstDeviceName = mView?.addedDeviceList?.get(0)?.deviceBean?.name ?: ""

        // The default is stored in the builder before the prompt appears, so it is set even if the
        // user cancels.
        mGroupBuilder?.groupName = firstDeviceName

        inputNameDialog = FamilyDialogUtils.showInputNotEmptyDialog(
            mActivity,
            mActivity?.getString(com.tuyasmart.stencil.R.string.group_rename_dialog_title),
            "",
            "",
            mActivity?.getString(com.tuyasmart.stencil.R.string.group_add_default_name, firstDeviceName),
            mActivity?.getString(R.string.save),
            mActivity?.getString(R.string.cancel),
            object : FamilyDialogUtils.SaveListener {
                override fun onCancel() {}
                // Empty input only shows a toast and returns true. Non-empty input replaces the
                // default name, starts createGroup with its progress dialog, and returns false.
                override fun onConfirm(inputText: String): Boolean {
                    if (TextUtils.isEmpty(inputText)) {
                        ToastUtil.shortToast(mActivity, R.string.group_add_name_empty)
                        return true
                    } else {
                        mGroupBuilder?.groupName = inputText
                        createGroup()
                    }
                    return false
                }
            })
    }

    companion object {
        const val TAG = "StandardSigMeshPresenter"
    }

}
