/*
 * Shows the current home's devices of product category "sp" and lets the user open a cloud view
 * for one of them. On create, the activity attaches the adapter and then resolves a home: the id
 * stored on CloudToolHomeActivity, or else the first home in the SDK's home list. The home's
 * details come from the local data cache or a network fetch. Its device list is filtered and then
 * replaces the adapter's data. Tapping a row opens a two-choice dialog that starts
 * CloudToolCloudActivity with the device id, adding a flag for the video-clips choice.
 */
package com.tuya.smart.ipc.camera.cloudtool.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.tuya.sdk.core.PluginManager
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback
import com.tuya.smart.interior.api.ITuyaDevicePlugin
import com.tuya.smart.ipc.camera.cloudtool.R
import com.tuya.smart.sdk.bean.DeviceBean

class CloudToolSelectDeviceActivity : CloudToolBaseActivity() {
    /**
     * Built with the activity as its context, so the rows inflate layouts and open dialogs on this
     * activity.
     */
    private val mAdapter = Adapter(this)

    override fun getLayoutId(): Int {
        return R.layout.activity_cloud_tool_select_device
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }


    private fun initView() {
        findViewById<RecyclerView>(R.id.rl_device_list).adapter = mAdapter
    }

    /**
     * A stored id other than -1 is used directly. Otherwise only the first home of the queried
     * list is used, so an empty list or a query error leaves the device list empty.
     */
    private fun initData() {
        // 获取当前家庭的所有设备
        if (CloudToolHomeActivity.currentHomeId != -1L) {
            handleHomeBean(CloudToolHomeActivity.currentHomeId)
        } else {
            val homeManager = TuyaHomeSdk.getHomeManagerInstance()
            homeManager.queryHomeList(object : ITuyaGetHomeListCallback {
                override fun onSuccess(homeBeans: MutableList<HomeBean>) {
                    homeBeans.firstOrNull()?.let { handleHomeBean(it.homeId) }
                }

                override fun onError(errorCode: String?, error: String?) {

                }
            })
        }
    }

    /**
     * Uses the cached HomeBean when there is one and fetches home details only on a cache miss. A
     * failed fetch leaves the list as it was.
     */
    private fun handleHomeBean(homeId: Long) {
        val homeBean = TuyaHomeSdk.getDataInstance().getHomeBean(homeId)
        if (homeBean != null) {
            handleHomeBean(homeBean)
            return
        }
        val tuyaHome = TuyaHomeSdk.newHomeInstance(homeId)
        tuyaHome.getHomeDetail(object : ITuyaHomeResultCallback {
            override fun onSuccess(bean: HomeBean) {
                handleHomeBean(bean)
            }

            override fun onError(errorCode: String?, errorMsg: String?) {

            }
        })
    }

    /**
     * A null bean or a null device list leaves the adapter unchanged. Example: three devices, two
     * of category sp and one of another category, where one sp device is an infrared sub-device
     * without display support, yield a one-item list.
     */
    private fun handleHomeBean(bean: HomeBean?) {
        bean?.deviceList?.let { deviceList ->
            // 过滤出所有的ipc设备
            val ipcDeviceList = deviceList.filter { device ->
                // 排除不支持在列表中显示的红外子设备，只保留 sp 类设备
                !deviceFilter(device) && device.productBean?.category == "sp"
            }
            mAdapter.updateData(ipcDeviceList)
        }
    }

    /**
     * 设备过滤
     */
    private fun deviceFilter(dev: DeviceBean) =
        dev.isInfraredSubDev && !isSubDevAttrSupportShow(dev)

    /**
     * Only a device with a non-empty meshId can pass. The bean looked up by that meshId through
     * the device plugin must exist, and its product must allow infrared sub-device display in the
     * list. An empty meshId or a missing plugin gives false, so deviceFilter drops that infrared
     * sub-device.
     */
    private fun isSubDevAttrSupportShow(dev: DeviceBean): Boolean {
        var bean: DeviceBean? = null
        val devicePlugin = PluginManager.service(
            ITuyaDevicePlugin::class.java
        )
        if (!TextUtils.isEmpty(dev.meshId)) {
            if (devicePlugin != null && devicePlugin.dataInstance != null) {
                bean = devicePlugin.dataInstance!!.getDeviceBean(dev.meshId)
            }
            return bean != null && bean.getProductBean() != null && bean.getProductBean().isInfraredSubDevDisplayInList()
        }
        return false
    }

    /**
     * True for sp-category devices that have a non-empty parentId.
     */
    private fun isIPCSubDevice(dev: DeviceBean): Boolean {
        return dev.productBean.category == "sp" && !TextUtils.isEmpty(dev.parentId)
    }

    class Adapter(
        private val context: Context
    ) : RecyclerView.Adapter<Adapter.ViewHolder>() {

        private val dataList = ArrayList<DeviceBean>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflate = LayoutInflater.from(context)
                .inflate(R.layout.item_cloud_tool_select_device, parent, false)
            return ViewHolder(inflate)
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.setData(dataList[position])
        }

        /**
         * Replaces the whole list and redraws every row. The elements are copied into dataList, so
         * later changes to the caller's list do not reach the adapter.
         */
        fun updateData(dataList: List<DeviceBean>) {
            this.dataList.clear()
            this.dataList.addAll(dataList)
            notifyDataSetChanged()
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun setData(item: DeviceBean) {
                itemView.findViewById<TextView>(R.id.tv_device_name).text = item.displayName()

                // The listener is set again on each bind and replaces the previous one, so a
                // recycled row opens the dialog for the item bound last.
                itemView.findViewById<TextView>(R.id.tv_device_name).setOnClickListener {
                    // 先选择查看检测事件还是查看录制视频
                    showSelectDialog(
                        arrayOf(
                            context.getString(R.string.ipc_cloud_tool_view_detection_events),
                            context.getString(R.string.ipc_cloud_tool_view_video_clips)
                        )
                    ) { pos ->
                        when (pos) {
                            // Index 0 is the detection-events entry. Any other index, which with
                            // two items can only be 1, opens the same activity with
                            // view_video_clips set to true.
                            0 -> {
                                // 跳转到查看检测事件页面
                                context.startActivity(Intent(context, CloudToolCloudActivity::class.java).apply {
                                    putExtra("device_id", item.devId)
                                })
                            }

                            else -> {
                                // 跳转到查看录制视频页面
                                context.startActivity(Intent(context, CloudToolCloudActivity::class.java).apply {
                                    putExtra("device_id", item.devId)
                                    putExtra("view_video_clips", true)
                                })
                            }
                        }
                    }
                }
            }

            private fun showSelectDialog(items: Array<String>, onClick: (pos: Int) -> Unit) {
                val builder = AlertDialog.Builder(context)
                // Choosing an entry passes its index to onClick, and the list dialog closes on
                // that choice. Close only dismisses the dialog.
                builder.setItems(items) { dialog, which ->
                    onClick(which)
                }

                builder.setNegativeButton("Close") { dialog, which ->
                    dialog.dismiss()
                }
                val dialog = builder.create()
                dialog.show()
            }
        }

    }
}

// 设备显示名称，子设备附带父设备名称
private fun DeviceBean?.displayName(): String? {
    // A null receiver gives null, and a device without a parentId shows just its name. For a
    // sub-device, the parent is looked up through the device plugin. A missing plugin or parent
    // makes the suffix read "(null)", as in "Cam (null)"; a parent named Hub gives "Cam (Hub)".
    if (this == null || parentId == null) {
        return this?.name
    }
    val parentDevice = PluginManager.service(ITuyaDevicePlugin::class.java)?.let {
        it.tuyaSmartDeviceInstance?.getDev(parentId)
    }
    return "${name} (${parentDevice?.name})"
}
