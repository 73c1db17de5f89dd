/*
 * Shows the current home's groups and devices as a two-column grid and opens a device or group
 * control panel when a cell is tapped. Home data comes from an activity-scoped MainRequester,
 * whose homeBean LiveData feeds showDevice, which also caches the latest home in mHomeBean.
 * Pull-to-refresh and initData redraw from that cache, and every redraw ends the refresh
 * animation. A load-state wrapper around the refresh layout switches between loading, empty and
 * content views. Its reload action asks the requester to add a device.
 */
package com.brirador.tuya.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kingja.loadsir.callback.Callback
import com.brirador.base.ext.viewBinding
import com.brirador.base.fragment.BaseFragment
import com.brirador.base.utils.DisplayUtil
import com.brirador.common.adapter.CommonBindingAdapters
import com.brirador.core.loadsir.EmptyCallback
import com.brirador.core.recyclerview.decoration.RecyclerItemDecoration
import com.brirador.tuya.R
import com.brirador.tuya.databinding.TuyaFragmentHomeBinding
import com.brirador.tuya.domain.request.MainRequester
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tuya.smart.api.MicroContext
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.panelcaller.api.AbsPanelCallerService
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean

class HomeFragment : BaseFragment(), OnItemClickListener, OnRefreshListener, Callback.OnReloadListener {
    companion object {
        fun newInstance() = HomeFragment()
    }

    private val binding by viewBinding(TuyaFragmentHomeBinding::bind)
    private lateinit var mMainRequester: MainRequester
    private lateinit var adapter: BaseQuickAdapter<ItemBean, BaseViewHolder>
    /**
     * Last home delivered by the observer. It is read by initData for redraws and by the click
     * handler for the group admin flag.
     */
    private var mHomeBean: HomeBean? = null

    // A grid entry for either a group (groupId != 0) or a single device
    private class ItemBean {
        var groupId: Long = 0
        var devId: String = ""
        var iconUrl: String = ""
        var title: String = ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d("onViewCreated")
    }

    override fun onResume() {
        super.onResume()
        // The list is drawn before the cache is updated. A redraw started from initData therefore
        // always uses the previous delivery.
        mMainRequester.homeBean.observe(viewLifecycleOwner) {
            showDevice(it)
            mHomeBean = it
        }
    }

    override fun initViewModel() {
        // The requester is shared with the hosting activity, so every fragment of that activity
        // sees the same homeBean stream.
        mMainRequester = getActivityScopeViewModel(MainRequester::class.java)
    }

    override val layoutId: Int get() {
        return R.layout.tuya_fragment_home
    }

    override fun initView() {
        initAdapter()
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        binding.refreshLayout.setOnRefreshListener(this)

        // The load-state service wraps the refresh layout. The loading view stays up until
        // showDevice calls showContent or showEmpty.
        setLoadSir(binding.refreshLayout, this)
        showLoading()
        // Whenever the empty state is shown, its stock image and text are replaced with the Tuya
        // empty icon and an add-device prompt.
        mLoadService?.setCallBack(EmptyCallback::class.java) { context, view ->
            val ivEmpty = view.findViewById<ImageView>(R.id.iv_empty)
            val tvEmpty = view.findViewById<TextView>(R.id.tv_empty)
            ivEmpty.setImageResource(R.drawable.tuya_empty_ic)
            tvEmpty.text = "暂无设备，点击添加设备"
        }
    }

    override fun initData() {
        // Does nothing until the observer has stored a home.
        mHomeBean?.let { showDevice(it) }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast holds because this fragment registers itself only on the adapter built in
        // initAdapter, whose items are ItemBean.
        val item = adapter.data[position] as ItemBean
        goPanelWithCheckAndTip(item)
    }

    private fun initAdapter() {
        binding.rvContentView.setHasFixedSize(true)
        binding.rvContentView.layoutManager = GridLayoutManager(context, 2)
        // Adds 5dp, converted to pixels, on each of the four sides of every cell.
        val spaceForDp = DisplayUtil.dp2px(5f)
        binding.rvContentView.addItemDecoration(
            RecyclerItemDecoration(
                spaceForDp, spaceForDp, spaceForDp, spaceForDp
            )
        )
        adapter = object : BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.tuya_item_public) {
            override fun convert(holder: BaseViewHolder, item: ItemBean) {
                CommonBindingAdapters.loadImageOriginal(holder.getView(R.id.iv_icon), item.iconUrl)
                holder.setText(R.id.tv_name, item.title)
            }
        }
        binding.rvContentView.adapter = adapter
        adapter.setOnItemClickListener(this)
    }

    private fun getItemBeanFromGroup(groupBean: GroupBean): ItemBean {
        val itemBean = ItemBean()
        itemBean.groupId = groupBean.id
        itemBean.title = groupBean.name
        itemBean.iconUrl = groupBean.iconUrl
        return itemBean
    }

    private fun getItemBeanFromDevice(deviceBean: DeviceBean): ItemBean {
        val itemBean = ItemBean()
        itemBean.devId = deviceBean.devId
        itemBean.iconUrl = deviceBean.iconUrl
        itemBean.title = deviceBean.name
        return itemBean
    }

    private fun showDevice(homeBean: HomeBean) {
        // The empty state depends only on the device list. A home with groups but no devices shows
        // the empty view and lists none of its groups.
        if (homeBean.deviceList == null || homeBean.deviceList.isEmpty()) {
            showEmpty()
        } else {
            showContent()
            // Groups are listed before devices. For example, 2 groups and 3 devices give 5 cells,
            // with the groups at positions 0 and 1.
            val itemList = ArrayList<ItemBean>()
            for (groupBean in homeBean.groupList) {
                itemList.add(getItemBeanFromGroup(groupBean))
            }
            for (deviceBean in homeBean.deviceList) {
                itemList.add(getItemBeanFromDevice(deviceBean))
            }

            // Replaces the whole list with the new one on every call.
            adapter.setNewInstance(itemList)
        }
        // Runs for empty and non-empty homes alike, so a refresh gesture that reaches showDevice
        // always stops its animation.
        binding.refreshLayout.finishRefresh(true)
    }

    private fun goPanelWithCheckAndTip(itemBean: ItemBean) {
        val microCaller = MicroContext.getServiceManager()
            .findServiceByInterface(AbsPanelCallerService::class.java.name) as AbsPanelCallerService
        // A nonzero groupId marks a group cell. It opens the group panel only when a home is
        // cached, because the admin flag comes from that home; any other cell opens by devId.
        if (itemBean.groupId != 0L && null != mHomeBean) {
            microCaller.goPanelWithCheckAndTip(
                mActivity,
                itemBean.groupId,
                mHomeBean!!.isAdmin
            )
        } else {
            microCaller.goPanelWithCheckAndTip(mActivity, itemBean.devId)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The refresh redraws from the cached home rather than requesting new data.
        initData()
    }

    override fun onReload(v: View?) {
        // The reload action shown by the load-state views hands off to the requester's add-device
        // flow.
        mMainRequester.addDevice(mActivity)
    }
}
