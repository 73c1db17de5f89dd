/*
 * Shows the devices of one room as a two-column grid and opens a device's control panel when one
 * is tapped. newInstance puts the room id into the arguments, and onCreate reads it back. initView
 * builds the grid and its adapter, and initData then fills mDeviceList from the activity-scoped
 * MainRequester and refreshes the grid. The adapter is built on the same list object, so the list
 * has to be refilled in place rather than replaced. The reload action from the base page starts
 * device pairing for the current home.
 */
package com.brirador.tuya.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.brirador.base.utils.DisplayUtil
import com.brirador.common.global.LocalManager
import com.brirador.common.utils.ColorUtils
import com.brirador.core.base.fragment.BaseViewBindingFragment
import com.brirador.core.loadsir.EmptyCallback
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.core.recyclerview.decoration.RecyclerItemDecoration
import com.brirador.tuya.R
import com.brirador.tuya.databinding.TuyaFragmentDeviceListBinding
import com.brirador.tuya.domain.request.MainRequester
import com.tuya.smart.activator.config.api.TuyaDeviceActivatorManager
import com.tuya.smart.api.MicroContext
import com.tuya.smart.panelcaller.api.AbsPanelCallerService
import com.tuya.smart.sdk.bean.DeviceBean
import dev.utils.app.helper.quick.QuickHelper

class DeviceListFragment : BaseViewBindingFragment<TuyaFragmentDeviceListBinding>() {

    /** requester */
    private val mMainRequester by activityViewModels<MainRequester>()

    /** adapter */
    private lateinit var mAdapter: SimpleRecyclerAdapter<DeviceBean>

    /** device list */
    private val mDeviceList = mutableListOf<DeviceBean>()

    /** room id */
    private var roomId = 0L

    companion object {

        /** key */
        private const val EXTRA_ROOM_ID = "extra_room_id"

        /**
         *  get instance
         */
        fun newInstance(roomId: Long): DeviceListFragment {
            // Storing the id in the arguments bundle, not a constructor parameter, lets it come
            // back when the system recreates the fragment.
            val args = Bundle()
            args.putLong(EXTRA_ROOM_ID, roomId)
            val fragment = DeviceListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // getLong gives 0 when the key is missing, but the !! below throws if the fragment was
        // made without arguments, so build it through newInstance.
        super.onCreate(savedInstanceState)

        // get room id
        roomId = arguments?.getLong(EXTRA_ROOM_ID)!!
    }

    /** set layout id */
    override fun getLayoutId(): Int = R.layout.tuya_fragment_device_list

    override fun initView() {
        super.initView()

        // change background color
        QuickHelper.get(contentAssist.rootLinear).setBackgroundColor(ColorUtils.getColor(context, R.color.transparent))

        // init
        initRecyclerView()
        // mAdapter is lateinit and initData calls notifyDataSetChanged on it, so this must run
        // before initData.
        initAdapter()
        showContent()
    }

    override fun initData() {
        super.initData()
        // An unknown room gives null here, and the fallback leaves the grid empty instead of
        // failing.
        val list = mMainRequester.getRoomById(roomId)?.deviceList ?: emptyList()
        mDeviceList.clear()
        mDeviceList.addAll(list)

        // sort
        if (roomId != -9999L) {
            // The comparator sorts by displayOrder in ascending order; for orders 3 and 1 it
            // returns 2, so the device with order 1 comes first. When roomId is -9999 the
            // requester's order is kept.
            mDeviceList.sortWith { o1, o2: DeviceBean ->
                o1.displayOrder - o2.displayOrder
            }
        }
        // The adapter holds mDeviceList itself, so only a full refresh is needed after the
        // in-place clear and refill.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 重试网络加载
     */
    override fun onReloadNetwork(view: View) {
        // On this page the reload action starts adding a device instead of fetching data again.
        super.onReloadNetwork(view)

        // add
        addDevice()
    }

    /**
     * init recycler view
     */
    private fun initRecyclerView() {

        // layout manager
        binding.vidRv.layoutManager = GridLayoutManager(context, 2)

        // item decoration
        if (binding.vidRv.itemDecorationCount == 0) {
            // The same 5 dp gap goes on all four sides of each cell. The count check stops a
            // second decoration from being stacked if initView runs again.
            val space = DisplayUtil.dp2px(5f)
            binding.vidRv.addItemDecoration(
                RecyclerItemDecoration(
                    space, space, space, space
                )
            )
        }
    }

    /**
     *  init adapter
     */
    private fun initAdapter() {
        mAdapter = object : SimpleRecyclerAdapter<DeviceBean>(context, mDeviceList, R.layout.tuya_item_device_list) {

            override fun convert(holder: ViewHolder, data: DeviceBean, position: Int) {
                // There are three labels, because isOnline can be null as well as true or false.
                val status = if (data.isOnline == null) "未知" else if (data.isOnline) "在线" else "离线"
                holder.setText(R.id.vid_name_tv, data.name)
                holder.setText(R.id.vid_status_tv, status)
                holder.setImageUrl(R.id.vid_icon_iv, data.iconUrl)
            }
        }
        binding.vidRv.apply {
            adapter = mAdapter
        }

        // listener
        mAdapter.setOnItemClickListener { _, _, position ->
            goPanelWithCheckAndTip(mDeviceList[position])
        }
    }

    /**
     * 进入家居详情
     */
    private fun goPanelWithCheckAndTip(bean: DeviceBean) {
        (MicroContext.getServiceManager()
            .findServiceByInterface(AbsPanelCallerService::class.java.name) as AbsPanelCallerService)
            .goPanelWithCheckAndTip(requireActivity(), bean.devId)
    }

    /**
     * 设置空缺省页
     */
    private fun setLoadSir() {
        mLoadService?.setCallBack(
            EmptyCallback::class.java
        ) { _, view: View -> (view.findViewById<View>(R.id.tv_empty) as TextView).text = "暂无设备，点击添加设备" }
    }

    /**
     * add
     */
    private fun addDevice() {
        // Pairing runs against the home that LocalManager holds as current, not against roomId.
        TuyaDeviceActivatorManager.startDeviceActiveAction(
            requireActivity(),
            LocalManager.getInstance().currentHome
        )
    }
}
