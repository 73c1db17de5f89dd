/*
 * Hosts the main screen: a ViewPager2 with swiping turned off, whose pages come from a bottom tab
 * chosen by package, plus house and component data loaded through MainRequester. onCreate binds
 * the layout, then attaches observers, builds the pager and the tab, and requests the house list.
 * The pager comes before the tab because the tab fills mFragmentList and notifies the adapter. Tab
 * clicks switch pages or open a browser page or mini program from the loaded component list, and
 * those actions then return the selection to tab 0. A HomeEventBus event of type 1 reloads the
 * house list.
 */
package com.brirador.main.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.brirador.ability.Ability
import com.brirador.common.bean.main.ComponentBean
import com.brirador.common.eventbus.HomeEventBus
import com.brirador.common.global.LocalManager
import com.brirador.common.router.RouterActivityPath
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.utils.PackageUtils
import com.brirador.common.utils.UrlUtils
import com.brirador.core.base.activity.SmartLifeActivity
import com.brirador.core.router.module.tuyacommunity.TuYaCommunityNav
import com.brirador.main.R
import com.brirador.main.databinding.MainActivityMainBinding
import com.brirador.main.domain.request.MainRequester
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = RouterActivityPath.Main.PAGER_MAIN)
class MainActivity : SmartLifeActivity(), SimpleTabItemSelectedListener {

    lateinit var mFragmentList: ArrayList<Fragment>

    private lateinit var binding: MainActivityMainBinding
    /**
     * Scoped to this activity through viewModels(), so the same instance survives configuration
     * changes.
     */
    private val mMainRequester: MainRequester by viewModels()
    private lateinit var adapter: FragmentStateAdapter
    private lateinit var bottomTab: IBottomTab

    override fun layoutId(): Int {
        return R.layout.main_activity_main
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the first child of activityContainer; every later step uses binding, so this must
        // run right after super.onCreate.
        binding = MainActivityMainBinding.bind(activityContainer.getChildAt(0))
        subscribeUi()
        initView()
        initData()
    }

    private fun subscribeUi() {
        mMainRequester.run {
            houseList.observe(this@MainActivity) {
                // The stored house is cleared first, so if no house passes all three filters, none
                // stays stored. Each match is stored in turn, so with several matches the last one
                // wins. On the LX package each match also triggers the ticket login.
                LocalManager.getInstance().storeHouseInfo(null)
                it.filter { houseBean ->
                    LocalManager.getInstance().precinctId == houseBean.PrecinctID
                }.filter { houseBean ->
                    houseBean.Status == "1"
                }.filter { houseBean ->
                    houseBean.IsDefault == 1
                }.forEach { houseBean ->
                    LocalManager.getInstance().storeHouseInfo(houseBean)
                    if (PackageUtils.isPackageLX()) {
                        TuYaCommunityNav.tuYaCommunityProvider()?.thirdLoginWithTicket()
                    }
                }
            }
            failedResult.observe(this@MainActivity) {
                showErrorMsg(it)
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventListener(bus: HomeEventBus) {
        // Only type 1 is handled; any other type is ignored.
        when (bus.type) {
            1 -> {
                initData()
            }
        }
    }

    private fun initView() {
        // Registration here is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        ImmersionBar.with(this)
            .statusBarColor(R.color.main_color_bar)
            .navigationBarColor(R.color.main_color_bar)
            .fitsSystemWindows(true)
            .autoDarkModeEnable(true)
            .init()
        initViewPager()
        initBottomTab()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initViewPager() {
        // The list starts empty; initBottomTab fills it and calls notifyDataSetChanged.
        mFragmentList = ArrayList()
        adapter = object : FragmentStateAdapter(this@MainActivity) {
            override fun getItemCount(): Int {
                return mFragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                // Returns the same instance kept in the list rather than creating a new fragment.
                return mFragmentList[position]
            }

        }
        binding.viewPager.adapter = adapter
        // Swiping is disabled, so pages change only through the tab handlers and onSelected.
        binding.viewPager.isUserInputEnabled = false
    }


    // viewPager和BottomTab设置绑定
    private fun initBottomTab() {
        // The BL tab receives this activity itself, while the BJ and XNY tabs get inline click
        // handlers.
        if (PackageUtils.isPackageBL()) {
            bottomTab = BLBottomTab(binding.bottomView, this)
        } else if (PackageUtils.isPackageBJ()) {
            // Each tab click reads the current componentBottom value; mall and door actions are
            // skipped until it has loaded.
            bottomTab = BJBottomTab(binding.bottomView) { index, _ ->
                mMainRequester.componentBottom.value.let { list ->
                    if (index == 1) {
                        // 商城
                        list?.let { bottomMallWithBJ(it) }
                    }
                    if (index == 2) {
                        list?.let { openDoor(it) }
                    }
                    if (index == 3) {
                        // Tab 3 shows a notice and moves the selection back to tab 0 instead of
                        // switching pages.
                        showErrorMsg("功能待开发，敬请期待")
                        bottomTab.getNavigationController().setSelect(0)
                    } else {
                        binding.viewPager.setCurrentItem(index)
                    }
                }
            }
            // Requests the bottom component list that the tab click handlers read.
            mMainRequester.requestComponentBottom("BOTTOM")
        } else {
            bottomTab = XNYBottomTab(binding.bottomView) { index, _ ->
                mMainRequester.componentBottom.value.let { list ->
                    if (index == 1) {
                        // The mall tab never switches the pager. Every other index switches to the
                        // page with that index.
                        list?.let { bottomMallWithXNY(it) }
                    } else {
                        binding.viewPager.setCurrentItem(index)
                    }
                }
            }
            mMainRequester.requestComponentBottom("BOTTOM")
        }
        // Pages come from the chosen tab, so the pager has exactly as many pages as that tab
        // supplies fragments.
        mFragmentList.addAll(bottomTab.getFragments())
        adapter.notifyDataSetChanged()
    }

    private fun bottomMallWithXNY(list: List<ComponentBean>) {
        val url = getUrlByCode(list, COMPONENT_BOTTOM_MALL)
        // When the browser returns, tab 0 is selected again, so the mall tab does not stay
        // highlighted.
        activityLauncher.launch(
            BrowserActivity.callingIntent(
                this, UrlUtils.urlWithParam(url).toString(), "商城", "android", false
            )
        ) { _ ->
            bottomTab.getNavigationController().setSelect(0)
        }
    }

    private fun openDoor(list: List<ComponentBean>) {
        // Uses the first component whose style code is the door code.
        val url = getUrlByCode(list, COMPONENT_OPEN_DOOR)


        activityLauncher.launch(
            BrowserActivity.callingIntent(
                this, UrlUtils.urlWithParam(url).toString(), "一键开门", null
            )
        ) { _ ->
            bottomTab.getNavigationController().setSelect(0)
        }
    }

    private fun bottomMallWithBJ(list: List<ComponentBean>) {
        for (bean in list) {
            // Every component with the mall code and transferType 1 opens a mini program. With an
            // empty transferUrl, null is passed as the path.
            if (bean.styleCode == COMPONENT_BOTTOM_MALL && bean.transferType == 1) {
                if (bean.transferUrl.isEmpty()) {
                    Ability.gotoWxMiniApp(bean.companyAppId, null, bean.originalAppletId)
                } else {
                    Ability.gotoWxMiniApp(
                        bean.companyAppId, bean.transferUrl, bean.originalAppletId
                    )
                }
            }
        }
        // Tab 0 is selected again whether or not any component matched.
        bottomTab.getNavigationController().setSelect(0)
    }

    private fun initData() {
        mMainRequester.requestHouseList()
    }

    // Back sends the app to the background instead of closing it; menu is swallowed.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Passing true moves the task back even when this is not its root activity.
                moveTaskToBack(true)
                return true
            }
            // Returning true consumes the key, so the base handling never sees it.
            KeyEvent.KEYCODE_MENU -> return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        private const val COMPONENT_OPEN_DOOR = "OPEN_DOOR"
        private const val COMPONENT_BOTTOM_MALL = "BOTTOM_MALL"
        fun start(context: Context) {
            // Starts the activity with no extras; the house list is requested in onCreate.
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    /**
     * Scans in list order and returns the htmlTransferUrl of the first component whose styleCode
     * matches; later duplicates are ignored.
     */
    private fun getUrlByCode(componentBeans: List<ComponentBean>, styleCode: String): String {
        for (bean in componentBeans) {
            if (bean.styleCode == styleCode) {
                return bean.htmlTransferUrl
            }
        }
        return ""
    }

    /**
     * Receives selections from the BL tab, which was given this activity, and only switches the
     * page.
     */
    override fun onSelected(index: Int, old: Int) {
        binding.viewPager.setCurrentItem(index)
    }

}
