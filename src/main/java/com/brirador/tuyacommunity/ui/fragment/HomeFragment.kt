/*
 * Shows the current home's groups and devices as a two-column grid, fed by the homeBean LiveData
 * of a MainRequester. initViewModel must run before onResume, because onResume reads the lateinit
 * requester to observe it. Each emission rebuilds the grid, or shows the empty view, and then
 * finishes pull-to-refresh. The last HomeBean is kept in mHomeBean so that refresh can redraw it
 * and taps can read its admin flag. Tapping a cell opens that group's or device's panel through
 * the panel caller service, and the empty view's reload starts adding a device.
 */
package com.brirador.tuyacommunity.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kingja.loadsir.callback.Callback
import com.brirador.base.ext.viewBindingFragment
import com.brirador.base.fragment.BaseFragment
import com.brirador.base.utils.DisplayUtil
import com.brirador.common.adapter.CommonBindingAdapters
import com.brirador.core.loadsir.EmptyCallback
import com.brirador.core.recyclerview.decoration.RecyclerItemDecoration
import com.brirador.tuyacommunity.R
import com.brirador.tuyacommunity.databinding.TuyaFragmentHomeBinding
import com.brirador.tuyacommunity.domain.request.MainRequester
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

    private val binding by viewBindingFragment(TuyaFragmentHomeBinding::bind)

    /**
     * Set in initViewModel, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMainRequester: MainRequester

    private lateinit var adapter: BaseQuickAdapter<ItemBean, BaseViewHolder>

    /**
     * Stays null until the first emission, so initData and goPanelWithCheckAndTip must handle that
     * case.
     */
    private var mHomeBean: HomeBean? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d("onViewCreated")
    }

    override fun onResume() {
        super.onResume()
        // Draws first and then caches, so showDevice never reads mHomeBean.
        mMainRequester.homeBean.observe(viewLifecycleOwner) {
            showDevice(it)
            mHomeBean = it
        }
    }

    override fun initViewModel() {
        mMainRequester = getActivityScopeViewModel(MainRequester::class.java)
    }

    override val layoutId = R.layout.tuyacommunity_fragment_home

    override fun initView() {
        initAdapter()
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        binding.refreshLayout.setOnRefreshListener(this)
        // The load service wraps the refresh layout and starts in loading until showDevice picks
        // the empty or content state.
        setLoadSir(binding.refreshLayout, this)
        showLoading()
        // Swaps in this screen's icon and an add-device prompt, which fits onReload starting
        // device addition.
        mLoadService?.setCallBack(EmptyCallback::class.java) { context, view ->
            val ivEmpty = view.findViewById<ImageView>(R.id.iv_empty)
            val tvEmpty = view.findViewById<TextView>(R.id.tv_empty)
            ivEmpty.setImageResource(R.drawable.tuya_empty_ic)
            tvEmpty.text = "暂无设备，点击添加设备"
        }
    }

    /**
     * Does not fetch anything and only redraws the cached home, so before the first emission it
     * does nothing.
     */
    override fun initData() {
        mHomeBean?.let {
            showDevice(it)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter here is the one built in initAdapter, whose data are ItemBean.
        val bean = adapter.data[position] as ItemBean
        goPanelWithCheckAndTip(bean)
    }

    private fun initAdapter() {
        binding.rvContentView.setHasFixedSize(true)
        binding.rvContentView.layoutManager = GridLayoutManager(context, 2)
        // Gives 5dp spacing on all four sides of every cell.
        val decoration = DisplayUtil.dp2px(5f).toInt()
        binding.rvContentView.addItemDecoration(RecyclerItemDecoration(decoration, decoration, decoration, decoration))
        adapter = object : BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.tuya_item_public, null) {
            override fun convert(holder: BaseViewHolder, item: ItemBean) {
                val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
                CommonBindingAdapters.loadImageOriginal(ivIcon, item.iconUrl)
                holder.setText(R.id.tv_name, item.title)
            }
        }
        binding.rvContentView.adapter = adapter
        adapter.setOnItemClickListener(this)
    }

    /**
     * Leaves devId empty and sets groupId, which goPanelWithCheckAndTip uses to tell group cells
     * from device cells.
     */
    private fun getItemBeanFromGroup(groupBean: GroupBean): ItemBean {
        val itemBean = ItemBean()
        itemBean.groupId = groupBean.id
        itemBean.title = groupBean.name
        itemBean.iconUrl = groupBean.iconUrl
        return itemBean
    }

    /**
     * Leaves groupId at 0, which sends taps on this cell down the device branch.
     */
    private fun getItemBeanFromDevice(deviceBean: DeviceBean): ItemBean {
        val itemBean = ItemBean()
        itemBean.devId = deviceBean.devId
        itemBean.iconUrl = deviceBean.iconUrl
        itemBean.title = deviceBean.name
        return itemBean
    }

    private fun showDevice(homeBean: HomeBean) {
        // Only the device list decides the empty state, so a home with 2 groups and 0 devices
        // shows the empty view.
        if (homeBean.deviceList.isNullOrEmpty()) {
            showEmpty()
        } else {
            showContent()
            // Groups come before devices, so 1 group and 3 devices give 4 cells with the group at
            // position 0.
            val beans = ArrayList<ItemBean>()
            for (groupBean in homeBean.groupList) {
                beans.add(getItemBeanFromGroup(groupBean))
            }
            for (deviceBean in homeBean.deviceList) {
                beans.add(getItemBeanFromDevice(deviceBean))
            }
            adapter.setNewInstance(beans)
        }
        // Runs in both branches so the refresh header stops even when the empty view is shown.
        binding.refreshLayout.finishRefresh(true)
    }

    /**
     * 根据具体情况判断是否进入面板
     */
    private fun goPanelWithCheckAndTip(bean: ItemBean) {
        val service = MicroContext.getServiceManager().findServiceByInterface<AbsPanelCallerService>(
            AbsPanelCallerService::class.java.name
        )
        // The group path also needs mHomeBean for its isAdmin flag. If mHomeBean is null, a group
        // cell takes the device path with its empty devId.
        if (bean.groupId != 0L && mHomeBean != null) {
            service.goPanelWithCheckAndTip(mActivity, bean.groupId, mHomeBean!!.isAdmin)
        } else {
            service.goPanelWithCheckAndTip(mActivity, bean.devId)
        }
    }

    /**
     * Redraws the cached home instead of requesting a new one.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
    }

    /**
     * Called when the load-sir view asks to reload, such as a tap on the empty prompt.
     */
    override fun onReload(v: View) {
        mMainRequester.addDevice(mActivity)
    }

    /**
     * One grid cell, where a nonzero groupId marks a group and otherwise devId names the device.
     */
    internal class ItemBean {
        var groupId: Long = 0
        var devId: String = ""
        var iconUrl: String = ""
        var title: String = ""
    }

    companion object {
        fun newInstance() = HomeFragment()
    }
}
