/*
 * Shows a two-column grid of public-area monitor devices for the house stored in LocalManager.
 * initData asks the SDK for the house list, picks each house whose name matches a name rebuilt
 * from the local house info, and for every match asks for its public monitors by community and
 * room id. The results are turned into ItemBean rows that replace the adapter's data, and tapping
 * a row opens CameraPanelActivity for that device. Pull-to-refresh reruns the whole chain.
 * visualPublicMonitor is assigned in onCreate and is read only inside the asynchronous house-list
 * callback.
 */
package com.brirador.tuyacommunity.ui.publicArea

import android.os.Bundle
import android.content.Intent
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import com.brirador.common.router.RouterActivityPath
import com.alibaba.android.arouter.facade.annotation.Route

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kingja.loadsir.callback.Callback
import com.brirador.base.activity.BaseActivity
import com.brirador.base.ext.ActivityViewBindingProperty
import com.brirador.base.ext.findRootView
import com.brirador.base.utils.DisplayUtil
import com.brirador.common.adapter.CommonBindingAdapters
import com.brirador.common.bean.tuya.HouseBeanTuya
import com.brirador.common.global.LocalManager
import com.brirador.core.recyclerview.decoration.RecyclerItemDecoration
import com.brirador.tuyacommunity.R
import com.brirador.tuyacommunity.databinding.TuyaActivityPublicBinding
import com.brirador.tuyacommunity.domain.request.MainRequester
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tuya.community.android.callback.ITuyaCommunityResultCallback
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean
import com.tuya.community.android.visualspeak.api.ITuyaCommunityPublicMonitor
import com.tuya.community.android.visualspeak.api.ITuyaCommunityVisualSpeak
import com.tuya.community.android.visualspeak.bean.TYMonitorDeviceBean
import com.tuya.community.sdk.android.TuyaCommunitySDK

@Route(path = RouterActivityPath.TuYaCommunity.PAGER_TUYA_COMMUNITY_PUBIIC)
class PublicAreaActivity : BaseActivity(), OnItemClickListener, OnRefreshListener, Callback.OnReloadListener {
    /**
     * The binding is bound to the activity's root view on first access, so it is only used from
     * initView onward.
     */
    private val binding by ActivityViewBindingProperty { TuyaActivityPublicBinding.bind(findRootView(it)) }

    private lateinit var visualSpeak: ITuyaCommunityVisualSpeak

    private lateinit var visualPublicMonitor: ITuyaCommunityPublicMonitor

    private lateinit var mMainRequester: MainRequester

    override fun isAddState() = false

    /**
     * A flat copy of the monitor fields the grid shows; deviceStatus 1 is drawn as online and any
     * other value as offline.
     */
    class ItemBean(
        var title: String,
        var iconUrl: String,
        var deviceId: String,
        var gatewayId: String,
        var deviceStatus: Int,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * The public monitor manager comes from the SDK's visual-speak singleton, and getTuyaData
         * uses only this manager.
         */
        visualSpeak = TuyaCommunitySDK.getCommunityVisualSpeakInstance()
        visualPublicMonitor = visualSpeak.publicMonitorManager
    }

    override fun initViewModel() {
        mMainRequester = getActivityScopeViewModel(MainRequester::class.java)
    }

    override fun getLayoutId(): Int =
        R.layout.tuya_activity_public

    override fun initView() {
        initAdapter()
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(this))
        binding.refreshLayout.setOnRefreshListener(this)
        // Registers this activity as the reload listener of the load-state wrapper. The loading
        // state stays until a callback switches it to content or empty.
        setLoadSir(binding.refreshLayout, this)
        showLoading()
    }

    override fun initData() {
        getHouseList()
    }

    private fun getHouseList() {
        TuyaCommunitySDK.getHouseManagerInstance().getHouseList(object : ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHouseBean>> {
            override fun onSuccess(list: ArrayList<TuyaCommunityHouseBean>) {
                val precinctName = LocalManager.getInstance().houseInfo
                // The local name is rebuilt to match the SDK house name. For example, HouseName
                // "City-Park-3-201" becomes "CityPark3201", which splits on PrecinctName "Park"
                // into ["City", "3201"], giving "Park3201". If the precinct name occurs zero times
                // or more than once, the split does not give exactly two parts and the dash-free
                // name is used as is.
                var tuyaHouseName = precinctName.HouseName.replace("-", "")
                val tuyaNames = tuyaHouseName.split(precinctName.PrecinctName)
                if (tuyaNames.size == 2) {
                    tuyaHouseName = precinctName.PrecinctName + tuyaNames[1]
                }
                Logger.d("tuyaHouseName=$tuyaHouseName")
                // Each house whose name matches starts its own monitor request, so duplicate
                // matches all write to the same adapter. If no house matches, no further request
                // is made and the view state is not changed here.
                list.forEach { bean ->
                    if (bean.name == tuyaHouseName) {
                        // Combines the SDK house, room and community ids with the local house,
                        // owner and precinct fields.
                        val tuYaHouseInfo = HouseBeanTuya(
                            bean.name,
                            bean.roomId,
                            bean.houseId,
                            bean.communityId,
                            precinctName.HouseID,
                            precinctName.OwnerName,
                            precinctName.PrecinctID,
                            precinctName.PrecinctName,
                        )
                        getTuyaData(tuYaHouseInfo)
                    }
                }
            }

            override fun onFailure(errorCode: String, errorMsg: String) {
                Logger.d("onFailure=$errorCode=p1=$errorMsg")
                // A failed house lookup switches to the empty state; failures of the monitor
                // request below leave the view as it is.
                showEmpty()
            }
        })
    }

    private fun getTuyaData(tuYaHouseInfo: HouseBeanTuya) { // 根据社区id，房间 id 请求公共门口机id列表
        visualPublicMonitor.getPublicMonitorList(
            tuYaHouseInfo.conmmunityId,
            tuYaHouseInfo.roomId,
            object : ITuyaCommunityResultCallback<ArrayList<TYMonitorDeviceBean>> {
                override fun onSuccess(monitorDeviceBeans: ArrayList<TYMonitorDeviceBean>?) {
                    Logger.d("TYMonitorDeviceBean=$monitorDeviceBeans")
                    // An empty or null result switches to the empty state and keeps the previous
                    // list; the refresh indicator is finished below either way.
                    if (!monitorDeviceBeans.isNullOrEmpty()) {
                        showContent()
                        val monitorDeviceBeans1 = ArrayList<ItemBean>()
                        monitorDeviceBeans.forEach { bean ->
                            monitorDeviceBeans1.add(
                                ItemBean(
                                    bean.deviceName,
                                    bean.deviceThumbnailsUrl,
                                    bean.deviceId,
                                    bean.gatewayId,
                                    bean.deviceStatus,
                                )
                            )
                        }

                        // setNewInstance swaps in the new list, so rows from earlier loads are
                        // dropped, not merged.
                        adapter.setNewInstance(monitorDeviceBeans1)
                    } else {
                        showEmpty()
                    }
                    binding.refreshLayout.finishRefresh(true)
                }

                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    Logger.d("onFailure=$errorCode=p1=$errorMsg")
                    // The refresh indicator is still finished with the success flag, so a failed
                    // request only shows up in the log.
                    binding.refreshLayout.finishRefresh(true)
                }
            },
        )
    }

    private lateinit var adapter: BaseQuickAdapter<ItemBean, BaseViewHolder>

    private fun initAdapter() {
        binding.rvContentView.setHasFixedSize(true)
        // Two columns with a 5dp decoration on every side of each cell; fixed size lets the
        // RecyclerView skip relayout when items change.
        binding.rvContentView.layoutManager = GridLayoutManager(this, 2)
        val space = DisplayUtil.dp2px(5F)
        binding.rvContentView.addItemDecoration(RecyclerItemDecoration(space, space, space, space))
        adapter = object : BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.tuya_item_public) {
            override fun convert(holder: BaseViewHolder, item: ItemBean) {
                CommonBindingAdapters.loadImageOriginal(holder.getView<ImageView>(R.id.iv_icon), item.iconUrl)
                // Only status 1 gets the green background; 0, negative and any other value get
                // red.
                if (item.deviceStatus == 1) {
                    holder.setBackgroundResource(R.id.tv_status, R.drawable.tuya_item_green)
                } else {
                    holder.setBackgroundResource(R.id.tv_status, R.drawable.tuya_item_red)
                }
                holder.setText(R.id.tv_name, item.title)
            }
        }
        binding.rvContentView.adapter = adapter
        adapter.setOnItemClickListener(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter's current data, which setNewInstance last set, and each
        // element is an ItemBean.
        val bean = adapter.data[position] as ItemBean
        Logger.d("bean=+${bean.title}")
        val cameraPanelIntent = Intent(this, CameraPanelActivity::class.java)
        // Passes the device id and display name as extras under these keys for the camera panel
        // screen.
        cameraPanelIntent.putExtra("intent_devId", bean.deviceId)
        cameraPanelIntent.putExtra("intent_devName", bean.title)
        startActivity(cameraPanelIntent)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh does not reuse the earlier house match. It starts again from the house-list
        // lookup and finishes the indicator in a monitor callback.
        initData()
    }

    override fun onReload(v: View?) {
        // The retry action from the load-state view asks the requester to add a device with this
        // activity, instead of reloading the monitor list.
        mMainRequester.addDevice(this)
    }
}
