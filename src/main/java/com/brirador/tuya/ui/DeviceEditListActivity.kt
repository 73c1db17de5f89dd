/*
 * Shows the current home's devices in a list where the user can drag rows up or down to reorder
 * them, or remove a device after confirming. getHomeDetail fills mDeviceList from the home detail,
 * sorted by homeDisplayOrder with the highest first. The adapter draws that same list, and drag
 * moves swap entries in it directly. The title bar's right button sends the list's current order
 * to sortDevInHome and closes the screen once the save succeeds. A successful removal reloads the
 * list through getHomeDetail.
 */
package com.brirador.tuya.ui

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.brirador.common.global.LocalManager
import com.brirador.core.base.activity.BaseViewBindingActivity
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.tuya.R
import com.brirador.tuya.databinding.TuyaActivityEditListBinding
import com.orhanobut.logger.Logger
import com.tuya.smart.family.bean.BizParentTypeEnum
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.DeviceAndGroupInHomeBean
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.bean.DeviceBean
import java.util.ArrayList
import java.util.Collections

class DeviceEditListActivity :
    BaseViewBindingActivity<TuyaActivityEditListBinding>() {

    /**
     * The adapter, the drag callback and the save button all use this one list instance, so it is
     * changed in place and never reassigned. Its order at save time is the order sent to the
     * server.
     */
    private val mDeviceList: MutableList<DeviceBean> = ArrayList()

    /**
     * Set in initAdapter. onMove and getHomeDetail's success callback would throw if they ran
     * before that assignment.
     */
    private lateinit var mAdapter: SimpleRecyclerAdapter<DeviceBean>

    override fun getLayoutId(): Int {
        return R.layout.tuya_activity_edit_list
    }

    override fun initView() {
        super.initView()
        titleBar.setTitle("设备管理").goneBackView().showRightView()

        initAdapter()

        /**
         * 实现拖动排序
         */
        val itemTouchHelper = androidx.recyclerview.widget.ItemTouchHelper(
            object : androidx.recyclerview.widget.ItemTouchHelper.Callback() {
                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    // Rows can only be dragged vertically. The swipe flags are zero, so onSwiped
                    // is never triggered.
                    val dragFlags =
                        androidx.recyclerview.widget.ItemTouchHelper.UP or androidx.recyclerview.widget.ItemTouchHelper.DOWN // 上下移动

                    val swipeFlags = 0 // 不支持滑动

                    return makeMovementFlags(dragFlags, swipeFlags)
                }

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    // Swapping the data and then notifying the move keeps the list and the rows
                    // aligned. For example, dragging row 2 over row 3 swaps entries 2 and 3.
                    val fromPosition = viewHolder.adapterPosition
                    val toPosition = target.adapterPosition

                    // 更新数据源并更新适配器
                    Collections.swap(mDeviceList, fromPosition, toPosition)
                    mAdapter.notifyItemMoved(fromPosition, toPosition)

                    // Returning true tells ItemTouchHelper the move was applied, so the dragged
                    // row takes its new slot.
                    return true
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // 不支持滑动操作，所以这里留空
                }
            }
        )

        itemTouchHelper.attachToRecyclerView(binding.vidRv)
    }

    override fun initData() {
        super.initData()
        getHomeDetail()
    }

    override fun initListener() {
        super.initListener()

        titleBar.setRightListener {
            // Builds one sort entry per device, in the list's current on-screen order, each tagged
            // with the device type.
            val list = ArrayList<DeviceAndGroupInHomeBean>()
            mDeviceList.forEach {
                val bean = DeviceAndGroupInHomeBean()
                bean.bizId = it.devId //家庭下设备ID
                bean.bizType = BizParentTypeEnum.DEVICE.type //  bizType 排序对象类型
                list.add(bean)
            }

            // currentHome serves both as the id for the home instance and, as a string, as the
            // home id for the sort call. On error the screen stays open and shows the message.
            TuyaHomeSdk.newHomeInstance(LocalManager.getInstance().currentHome)
                .sortDevInHome(
                    LocalManager.getInstance().currentHome.toString(),
                    list,
                    object : IResultCallback {
                        override fun onSuccess() {
                            finish()
                        }

                        override fun onError(code: String, error: String) {
                            showToast(error)
                        }

                    })
        }
    }

    private fun initAdapter() {
        mAdapter = object : SimpleRecyclerAdapter<DeviceBean>(
            this, mDeviceList,
            R.layout.tuya_item_edit_list
        ) {
            override fun convert(holder: ViewHolder, data: DeviceBean, position: Int) {
                holder.setText(R.id.vid_name_tv, data.name)
                val vidEdit = holder.getView(R.id.vid_edit_iv) as AppCompatImageView
                val vidSort = holder.getView(R.id.vid_sort_iv) as AppCompatImageView

                // The edit icon removes the device. After the user confirms, removeDevice runs,
                // and on success the whole list is reloaded from the server rather than changed
                // locally.
                vidEdit.setOnClickListener {
                    XPopup.Builder(this@DeviceEditListActivity)
                        .asConfirm("提示", "确定移除设备吗？") {
                            TuyaHomeSdk.newDeviceInstance(data.devId)
                                .removeDevice(object : IResultCallback {
                                    override fun onError(code: String?, error: String?) {
                                        showToast(error)
                                    }

                                    override fun onSuccess() {
                                        showToast("移除设备成功")
                                        getHomeDetail()
                                    }

                                })
                        }.show()
                }
            }
        }

        val vidRv = binding.vidRv
        vidRv.adapter = mAdapter

        mAdapter.setOnItemClickListener { holder, data, position ->

        }
    }

    /**
     * 获取当前家庭详情
     */
    fun getHomeDetail() {
        TuyaHomeSdk.newHomeInstance(LocalManager.getInstance().currentHome)
            .getHomeDetail(object : ITuyaHomeResultCallback {
                override fun onSuccess(bean: HomeBean) {
                    showContent()
                    // Clearing before addAll replaces the contents instead of appending, so
                    // repeated reloads after removals do not duplicate devices.
                    mDeviceList.clear()
                    mDeviceList.addAll(bean.deviceList)
                    // Sorts by homeDisplayOrder in descending order. For example, values 1, 3 and
                    // 2 end up as 3, 2, 1.
                    mDeviceList.sortWith { o1, o2 -> o2.homeDisplayOrder - o1.homeDisplayOrder }

                    // Every item may have changed, so the whole adapter is refreshed.
                    mAdapter.notifyDataSetChanged()
                }

                override fun onError(errorCode: String, errorMsg: String) {
                    // On failure the list keeps its previous contents, and the error code and
                    // message are logged and shown as the failure state.
                    Logger.d("$errorCode - $errorMsg")
                    showFailure("$errorCode - $errorMsg")
                }
            })
    }
}
