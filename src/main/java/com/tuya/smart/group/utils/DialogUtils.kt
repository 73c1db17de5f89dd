/*
 * Builds dialogs for mesh group operations. One lists failed devices and, when confirmed, reports
 * whether at least one sub-operation succeeded. The other, on its cancel callback, opens a help
 * page whose address is looked up from a remote domain service. Each function needs a live
 * Activity for strings, layout inflation and showing the dialog.
 */
package com.tuya.smart.group.utils

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tuya.group_usecase_api.bean.MeshGroupFailBean
import com.tuya.group_usecase_api.relation.TyGroupCoreKit
import com.tuya.smart.android.user.api.IQurryDomainCallback
import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.group.R
import com.tuya.smart.group.adapter.MeshGroupAddFailListAdapter
import com.tuya.smart.uispecs.component.ProgressUtils
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import com.tuya.smart.utils.ToastUtil

object DialogUtils {
    /**
     * It inflates a custom layout and fills its RecyclerView with failList through
     * MeshGroupAddFailListAdapter. It then shows a dialog that has a title and a confirm label but
     * an empty message and an empty cancel label. The Dialog is returned so the caller can hold or
     * dismiss it.
     */
    fun operateGroupFail(mActivity: Activity, failList: ArrayList<MeshGroupFailBean>, subOperateCount: Int, operateResult: (Boolean) -> Unit): Dialog {
        val adapter = MeshGroupAddFailListAdapter(mActivity)
        adapter.setData(failList)
        val dialogView = LayoutInflater.from(mActivity).inflate(R.layout.bluemesh_dialog_custom_list, null)
        val listView = dialogView.findViewById<View>(R.id.dialog_simple_listview) as RecyclerView
        listView.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        listView.adapter = adapter

        return FamilyDialogUtils
                .showCustomDialog(mActivity, mActivity.getString(R.string.ty_mesh_ble_group_list_failure), "", mActivity.getString(R.string.ty_alert_confirm), "", false,
                        dialogView, object : BooleanConfirmAndCancelListener {
                    override fun onConfirm(data: Any?): Boolean {
                        // It passes false only when every sub-operation failed. With
                        // subOperateCount 3, three failures give false and two give true.
                        if (failList.size == subOperateCount) {
                            operateResult.invoke(false)
                        } else {
                            operateResult.invoke(true)
                        }
                        return true
                    }

                    // Cancelling never invokes operateResult.
                    override fun onCancel(data: Any?): Boolean {
                        return false
                    }
                })
    }

    fun showMeshHelpPageDialog(mActivity: Activity) {
        FamilyDialogUtils.showConfirmAndCancelDialog(mActivity,
                null, mActivity.getString(R.string.ty_mesh_ble_group_unadmin),
                mActivity.getString(R.string.cancel_tip), mActivity.getString(R.string.ty_mesh_ble_open_help),
                object : FamilyDialogUtils.ConfirmAndCancelListener {
                    override fun onConfirmClick() {
                    }

                    // Of the two callbacks, only the cancel one has an action: it starts the help
                    // lookup.
                    override fun onCancelClick() {
                        gotoHelp(mActivity)
                    }
                })
    }


    /**
     * A full-page loading view is shown first. The domain is then queried with biz code "faq" and
     * key "mesh2", but only when getUserDomain() is non-null. Both outcomes hide the loading view
     * before navigating or showing a toast.
     */
    private fun gotoHelp(mActivity: Activity){
        ProgressUtils.showLoadingViewFullPage(mActivity)
        TyGroupCoreKit.getUserDomain()?.queryDomainByBizCodeAndKey("faq",
                "mesh2", object : IQurryDomainCallback {
            override fun onSuccess(domain: String) {
                ProgressUtils.hideLoadingViewFullPage()
                val bundle = Bundle()
                bundle.putString("Title", mActivity.getString(R.string.ty_mesh_ble_user_help_title))
                // The returned domain string itself is the route passed to UrlRouter.
                UrlRouter.execute(mActivity, domain)
            }

            override fun onError(code: String, error: String) {
                ProgressUtils.hideLoadingViewFullPage()
                // The error text from the lookup is shown to the user as a short toast.
                ToastUtil.shortToast(mActivity, error)

            }
        })
    }



}
