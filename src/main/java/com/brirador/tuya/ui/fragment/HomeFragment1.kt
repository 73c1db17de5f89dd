/*
 * Shows the selected home's rooms as tabs, each holding a DeviceListFragment, plus a header with
 * the home name and device count. initData picks an IHomeService implementation from
 * PackageUtils.isPackageLX(). With no stored home it logs in; otherwise it loads the home list.
 * Home detail is requested through MainRequester, whose homeBean and roomBeanList LiveData rebuild
 * the header and the tabs. LocalManager's currentHome is the shared state read by every request,
 * where 0L means no home is stored. The add menu starts device activation, QR-code authorisation
 * or the device management screen.
 */
package com.brirador.tuya.ui.fragment

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.brirador.common.bean.tuya.HouseBeanTuya
import com.brirador.common.bean.tuya.TuyaHouseBean
import com.brirador.common.global.ITuyaResultCallback
import com.brirador.common.global.LocalManager
import com.brirador.common.ui.activity.ScanActivity
import com.brirador.common.utils.PackageUtils
import com.brirador.core.base.fragment.BaseMVVMFragment
import com.brirador.core.base.utils.ToastUtil
import com.brirador.tuya.R
import com.brirador.tuya.databinding.TuyaFragmentHome1Binding
import com.brirador.tuya.domain.request.MainRequester
import com.brirador.tuya.service.CommunityHomeService
import com.brirador.tuya.service.IHomeService
import com.brirador.tuya.service.LifeHomeService
import com.brirador.tuya.ui.startDeviceEditListActivity
import com.orhanobut.logger.Logger
import com.tuya.community.android.callback.ITuyaCommunityResultCallback
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean
import com.tuya.community.sdk.android.TuyaCommunitySDK
import com.tuya.smart.activator.config.api.TuyaDeviceActivatorManager
import com.tuya.smart.android.user.api.IBooleanCallback
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean
import com.tuya.smart.sdk.enums.TempUnitEnum

class HomeFragment1 : BaseMVVMFragment<TuyaFragmentHome1Binding, MainRequester>() {
    private lateinit var mAdapter: FragmentAdapter

    /**
     * 涂鸦数据提供类
     */
    private lateinit var mIHomeService: IHomeService

    /**
     * Index of the last selected page, kept across room-list refreshes so that the same tab is
     * selected again after the adapter is rebuilt.
     */
    private var position = 0

    /**
     * 本地数据源
     */
    private val mHomeBeanList: MutableList<TuyaHouseBean> = mutableListOf()

    /**
     * Refreshes detail on every resume, but only when a home is stored; with 0L the login path in
     * initData requests the detail itself once login succeeds.
     */
    override fun onResume() {
        super.onResume()
        if (LocalManager.getInstance().currentHome != 0L) {
            getHomeDetail()
        }
    }

    override fun isAddState(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.tuya_fragment_home1
    }

    override fun initView() {
        mAdapter = FragmentAdapter(childFragmentManager, lifecycle)
        binding.vidVp.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                this@HomeFragment1.position = position
            }
        })
    }

    override fun initData() {
        super.initData()
        // Must be assigned before login or loadHomeList below, because both use it through this
        // lateinit field.
        mIHomeService = if (PackageUtils.isPackageLX()) {
            CommunityHomeService()
        } else {
            LifeHomeService()
        }

        // 0L means no home has been stored yet, so a login runs first and delivers the home list;
        // otherwise only the list is reloaded and onResume fetches the detail.
        if (LocalManager.getInstance().currentHome == 0L) {
            mIHomeService.login(this, getViewModel(), object : ITuyaResultCallback<List<TuyaHouseBean>> {
                override fun onSuccess(data: List<TuyaHouseBean>) {
                    showContent()
                    mHomeBeanList.clear()
                    mHomeBeanList.addAll(mIHomeService.execHomeListSuccess(data))
                    // After login the first home's name is shown; an empty list leaves the text
                    // empty instead of throwing.
                    binding.vidHomeTv.text = mHomeBeanList.getOrNull(0)?.name ?: ""
                    setTempUnit()
                    getHomeDetail()
                }

                override fun onError(errorCode: String, error: String) {
                    showFailure(error)
                    Logger.d(errorCode + error)
                }

            })
        } else {
            loadHomeList()//获取房产列表
        }
    }

    /**
     * Forces Celsius for the user; success is ignored, and an error only shows a toast as
     * "code----error".
     */
    private fun setTempUnit() {
        TuyaHomeSdk.getUserInstance().setTempUnit(TempUnitEnum.Celsius, object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                ToastUtil.show(code + "----" + error)
            }

            override fun onSuccess() {
            }
        })
    }

    private fun loadHomeList() {
        // The list is cleared before the request, so the switch-home picker shows no entries until
        // onSuccess adds the new homes.
        mHomeBeanList.clear()
        mIHomeService.getHomeList(object : ITuyaResultCallback<List<TuyaHouseBean>> {
            override fun onSuccess(data: List<TuyaHouseBean>) {
                showContent()
                mHomeBeanList.addAll(mIHomeService.execHomeListSuccess(data))
                val currentHome = LocalManager.getInstance().currentHome
                // Shows the home matching the stored id, or else the first one; e.g. stored id 5
                // with houses [3, 5] shows the second name, and stored id 7 shows the first.
                binding.vidHomeTv.text = (mHomeBeanList.firstOrNull { it.houseId == currentHome }
                    ?: mHomeBeanList.getOrNull(0))?.name ?: ""
            }

            override fun onError(errorCode: String, error: String) {
                showFailure(error)
                Logger.d(errorCode + error)
            }
        })
    }

    /**
     * UI 点击处理
     */
    override fun initListener() {
        super.initListener()
        binding.vidAddIv.setOnClickListener {
            attachShow(it)
        }
        binding.vidBackIv.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // The picker's lambda parameter position shadows the field, so switching homes stores the
        // chosen houseId and reloads detail without changing the remembered tab index.
        binding.vidHomeTv.setOnClickListener {
            //切换房产
            XPopup.Builder(this@HomeFragment1.requireContext())
                .asBottomList("切换房产", mHomeBeanList.map { it.name }.toTypedArray())
            { position, text ->

                LocalManager.getInstance().storeCurrentHome(mHomeBeanList[position].houseId)
                binding.vidHomeTv.text = mHomeBeanList.getOrNull(position)?.name ?: ""
                //查询房产详情详情
                getHomeDetail()
            }.show()
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Request errors from the view model are shown as the failure state.
        getViewModel().promptResult.observe(viewLifecycleOwner){
            showFailure(it)
        }
        getViewModel().homeBean.observe(viewLifecycleOwner){
            showContent()
            // The header counts only deviceList of the received home bean.
            binding.vidDeviceTv.text = "${it.deviceList.size} 个设备"
        }
        // Each emission rebuilds the tabs: one DeviceListFragment per room, in the list's order,
        // titled with the room name.
        getViewModel().roomBeanList.observe(viewLifecycleOwner){
            mAdapter.clear()
            it.forEach {
                val fragment = DeviceListFragment.newInstance(it.roomId)
                mAdapter.addFragment(fragment, it.name)
            }
            // The adapter is set again so that ViewPager2 rebinds to the new item list; a new
            // TabLayoutMediator is attached on each emission.
            binding.vidVp.adapter = mAdapter
            TabLayoutMediator(binding.vidTl, binding.vidVp) { tab, position ->
                tab.text = mAdapter.getPageTitle(position)
            }.attach()
            // Restores the remembered index; getTabAt returns null when the new room list has
            // fewer tabs, and then no tab is selected.
            binding.vidTl.getTabAt(position)?.select()
            binding.vidVp.setCurrentItem(position, false)
        }
    }

    /**
     * The index of the clicked entry picks the action, so the order of the three labels must match
     * the when branches.
     */
    private fun attachShow(view: View) {
        XPopup.Builder(context)
            .atView(view)
            .asAttachList(
                arrayOf("添加设备", "扫码授权", "设备管理"),
                null
            ) { position, text ->
                when (position) {
                    0 -> {
                        //添加设备
                        addDevice()
                    }
                    1 -> {
                        //扫码
                        scanQRCode()
                    }
                    2 -> {
                        //设备管理
                        startDeviceEditListActivity(requireContext())
                    }
                    else -> {

                    }
                }
            }.show()
    }
    /**
     * Passes the stored home id, which is 0L if none has been stored.
     */
    private fun addDevice() {
        TuyaDeviceActivatorManager.startDeviceActiveAction(
            activity,
            LocalManager.getInstance().currentHome
        )
    }

    private fun scanQRCode() {
        // Only RESULT_OK is handled; a cancelled scan does nothing.
        activityLauncher.launch(ScanActivity.callingIntent(requireContext()))
        { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                //获取二维码信息
                val returnMsg = result?.data?.getStringExtra("result")
                // A missing or empty "result" extra is logged and reported as an invalid QR code.
                if (returnMsg != null && !TextUtils.isEmpty(returnMsg)) {
                    // Only the first query parameter after the first "?" is read, and of that only
                    // the part after its first "="; e.g. "x?token=abc" yields "abc", and "x?a=1&b=2"
                    // yields "1".
                    val token = returnMsg.split("?").getOrNull(1)
                    val tokenValue = token?.substringBefore("&")?.split("=")?.getOrNull(1)
                    // tokenValue is null when the text has no "?", or when the first parameter has
                    // no "=".
                    if (tokenValue != null) {
                        this.qrCodeAuth(tokenValue)
                    } else {
                        ToastUtil.show("二维码格式不正确" + returnMsg)
                    }
                } else {
                    Logger.d(returnMsg)
                    ToastUtil.show("二维码格式不正确" + returnMsg)
                }
            }
        }
    }

    /**
     * Fetches community houses and looks for the one whose name equals the local house name
     * rebuilt into the SDK's form. Hyphens are removed, and the text is split on PrecinctName;
     * with exactly two parts, the precinct name is joined to the second part. E.g.
     * "City-Park-B101" with precinct "Park" becomes "CityParkB101", which splits into
     * ["City","B101"] and gives "ParkB101".
     */
    private fun getHouseList() {
        TuyaCommunitySDK.getHouseManagerInstance()
            .getHouseList(object : ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHouseBean>> {
                override fun onSuccess(list: ArrayList<TuyaCommunityHouseBean>) {
                    //LX获取当前房产信息
                    val house = LocalManager.getInstance().houseInfo
                    //LX房产地址
                    val lxHouseName: String = house.HouseName.replace("-", "")
                    val splits: List<String> = lxHouseName.split(house.PrecinctName)
                    var tuyaHouseName = lxHouseName
                    if (splits.size == 2) {
                        //拼接tuya房产地址
                        tuyaHouseName = house.PrecinctName + splits[1];
                    }
                    Logger.d("tuyaHouseName=$tuyaHouseName")
                    list.forEach {
                        if (it.name == tuyaHouseName) {
                            //对比成功
                            var tuyaHouse = it.name
                            val tuyaRoomId = it.roomId
                            var tuyaHouseId = it.houseId
                            var tuyaCommunityId = it.communityId

                            val houseBeanTuya = HouseBeanTuya(
                                tuyaHouse, tuyaRoomId, tuyaHouseId, tuyaCommunityId,
                                house.HouseID, house.OwnerName, house.PrecinctID, house.PrecinctName
                            )
                            // forEach is inline, so this return leaves onSuccess at the first
                            // matching house.
                            return
                        }
                    }
                }

                override fun onFailure(errorCode: String, errorMsg: String) {
                    Logger.d("onFailure=$errorCode=p1=$errorMsg")
                    showToast(errorMsg)
                }
            })

    }

    /**
     * Sets only the group fields, so devId stays "".
     */
    private fun getItemBeanFromGroup(groupBean: GroupBean): ItemBean {
        val item = ItemBean()
        item.groupId = groupBean.id
        item.title = groupBean.name
        item.iconUrl = groupBean.iconUrl
        return item
    }

    /**
     * Sets only the device fields, so groupId stays 0.
     */
    private fun getItemBeanFromDevice(deviceBean: DeviceBean): ItemBean {
        val item = ItemBean()
        item.devId = deviceBean.devId
        item.iconUrl = deviceBean.iconUrl
        item.title = deviceBean.name
        return item
    }

    /**
     * Results arrive through the homeBean and roomBeanList observers in initObserve, not as a
     * return value.
     */
    private fun getHomeDetail() {
        getViewModel().requestHomeDetail(LocalManager.getInstance().currentHome)
    }

    private fun qrCodeAuth(token: String) {
        // Success does nothing; on error the failure state shows the message and the code is
        // logged.
        TuyaHomeSdk.getUserInstance().QRcodeAuth("86", LocalManager.getInstance().currentHome, token, object :
            IBooleanCallback {
            override fun onSuccess() {

            }

            override fun onError(code: String, error: String) {
                showFailure(error)
                Logger.d(code + "-" + error);
            }

        });
    }

    /**
     * Keeps three parallel lists that addFragment and clear keep the same length, with index i
     * describing page i. createFragment returns the stored instance rather than building a new
     * one. The ids from getItemId and containsItem let FragmentStateAdapter find and drop
     * fragments whose ids are no longer present.
     */
    class FragmentAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {
        private val fragmentList: MutableList<DeviceListFragment> = mutableListOf()
        private val titleList: MutableList<String> = mutableListOf()
        private val idList: MutableList<Long> = mutableListOf()
        /**
         * Never reset by clear, so after a rebuild every page gets an id it has not had before;
         * e.g. two rooms get 0 and 1, and after a refresh they get 2 and 3. The old fragments are
         * then discarded rather than reused.
         */
        private var nextId = 0L

        override fun getItemId(position: Int): Long {
            return idList[position]
        }

        override fun containsItem(itemId: Long): Boolean {
            return idList.contains(itemId)
        }

        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragmentList.get(position)
        }

        fun addFragment(fragment: DeviceListFragment, title: String) {
            fragmentList.add(fragment)
            titleList.add(title)
            idList.add(nextId++)
        }

        fun getPageTitle(position: Int): CharSequence {
            return titleList[position]
        }

        fun clear() {
            fragmentList.clear()
            titleList.clear()
            idList.clear()
        }
    }

    /**
     * Flat item for either a group or a device; the fields of the other kind keep their defaults.
     */
    private class ItemBean {
        var groupId: Long = 0
        var devId: String = ""
        var iconUrl: String = ""
        var title: String = ""
    }

    companion object {
        /**
         * Creates the fragment without arguments, since all of its state comes from LocalManager
         * and the view model.
         */
        fun newInstance(): HomeFragment1 {
            return HomeFragment1()
        }
    }
}
