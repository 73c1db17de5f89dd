/*
 * Hosts a two-page pager, home first and scene second, switched by a bottom tab bar and fed by a
 * MainRequester view model. The requester is fetched in initViewModel, the pager and adapter are
 * built in initView, and initData calls requestLogin with the stored username. Each homeBean
 * emission rebuilds the pages, and promptResult messages show as toasts. Scan and scene-adding
 * results come back through onActivityResult to the requester.
 */
package com.brirador.tuyacommunity.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.brirador.common.router.RouterActivityPath
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.brirador.base.activity.BaseActivity
import com.brirador.base.ext.ActivityViewBindingProperty
import com.brirador.base.ext.findRootView
import com.brirador.common.global.LocalManager
import com.brirador.common.ui.activity.ScanActivity
import com.brirador.common.utils.ColorUtils
import com.brirador.core.base.utils.ToastUtil
import com.brirador.tuyacommunity.R
import com.brirador.tuyacommunity.databinding.TuyaActivityMainBinding
import com.brirador.tuyacommunity.domain.request.MainRequester
import com.brirador.tuyacommunity.ui.fragment.HomeFragment
import com.brirador.tuyacommunity.ui.fragment.SceneFragment
import com.orhanobut.logger.Logger
import java.util.ArrayList

@Route(path = RouterActivityPath.TuYaCommunity.PAGER_TUYA_COMMUNITY_HOME)
class MainActivity : BaseActivity() {
    private val binding: TuyaActivityMainBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        TuyaActivityMainBinding.bind(findRootView(activity))
    }
    private lateinit var mViewPager: ViewPager2
    lateinit var mFragmentList: ArrayList<Fragment>
    private lateinit var adapter: FragmentStateAdapter
    private lateinit var mMainRequester: MainRequester

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observers are attached after super.onCreate, so initViewModel and initView must
        // already have set mMainRequester, mFragmentList and adapter, or the lateinit reads throw.
        subscribeUi()
    }

    private fun subscribeUi() {
        mMainRequester.promptResult.observe(this) {
            ToastUtil.show(it)
        }

        // Each emission drops the old fragments and adds fresh home and scene instances, so the
        // pager always ends with exactly two pages whatever the emitted value.
        mMainRequester.homeBean.observe(this) {
            mFragmentList.clear()
            mFragmentList.add(HomeFragment.newInstance())
            mFragmentList.add(SceneFragment.newInstance())
            adapter.notifyDataSetChanged()
        }
    }

    override fun initViewModel() {
        mMainRequester = getActivityScopeViewModel(MainRequester::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.tuya_activity_main
    }

    override fun initView() {
        mViewPager = binding.cvContentView
        titleBar?.setLineVisible(false)
        initViewPager()
        initBottomTab()
    }

    private fun initViewPager() {
        mFragmentList = ArrayList()
        // The adapter reads mFragmentList live: the count is its current size and createFragment
        // returns the stored instance, so list edits take effect only after notifyDataSetChanged.
        adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = mFragmentList.size
            override fun createFragment(position: Int): Fragment = mFragmentList[position]
        }
        mViewPager.adapter = adapter
    }

    override fun initData() {
        val username = LocalManager.getInstance().username
        mMainRequester.requestLogin(username, "YOUR_TUYA_PASSWORD")

    }

    override fun onRightClick(titleBar: TitleBar?) {
        // Page 0 is the home page, so its button opens the device menu anchored to the title bar;
        // any other page starts scene adding.
        if (mViewPager.currentItem == 0) {
            //添加设备
            attachShow(titleBar)
        } else {
            //添加场景
            mMainRequester.addScene(this)
        }

    }

    private fun attachShow(view: View?) {
        XPopup.Builder(this)
            .atView(view)
            .asAttachList(
                arrayOf("添加设备", "扫码授权"),
                null
            ) { position, s ->
                when (position) {
                    // The position follows the order of the two labels: the first adds a device,
                    // the second opens the scanner.
                    0 -> {
                        mMainRequester.addDevice(this)
                    }
                    1 -> {
                        scanQRCode()
                    }
                }

            }.show()

    }

    companion object {
        private const val RESULT_SCAN_SUCCESS = 101
        private const val ADD_SCENE_REQUEST_CODE = 1001
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            RESULT_SCAN_SUCCESS -> {
                if (resultCode == Activity.RESULT_OK) {
                    val result: String? = data?.getStringExtra("result")
                    if (result != null && !TextUtils.isEmpty(result)) {
                        // the token value is taken from the first query parameter
                        val token = result.split("?").getOrNull(1)
                        // For "host/path?token=abc&x=1", the part after the first "?" is
                        // "token=abc&x=1", cutting at "&" gives "token=abc" and splitting on "="
                        // yields "abc"; the parameter name is not checked, and a result with no
                        // "?" or "=" gives null.
                        val tokenValue = token?.substringBefore("&")?.split("=")?.getOrNull(1)
                        if (tokenValue != null) {
                            mMainRequester.qrCodeAuth(tokenValue)
                        } else {
                            ToastUtil.show("二维码格式不正确" + result)
                        }
                    } else {
                        Logger.d(result)
                        ToastUtil.show("二维码格式不正确" + result)
                    }
                }
            }

            ADD_SCENE_REQUEST_CODE -> {
                // The result is forwarded only when it is RESULT_OK and an intent came back;
                // cancelled or data-less results are dropped.
                if(resultCode== Activity.RESULT_OK && data!=null){
                    mMainRequester.onAddSuc(data)
                }
            }

        }
    }

    private fun initBottomTab() {
        // Tabs are added in the same order as the fragments, so a tab index can be used directly
        // as a pager position.
        val controller = binding.bottomView
            .material()
            .dontTintIcon()
            .addItem(
                R.drawable.tuya_nav_home_off_ic,
                R.drawable.tuya_nav_home_on_ic,
                "首页",
                ColorUtils.getColor(this, R.color.common_color_xinnengyuan)
            )
            .addItem(
                R.drawable.tuya_nav_scene_off_ic,
                R.drawable.tuya_nav_scene_on_ic,
                "场景",
                ColorUtils.getColor(this, R.color.common_color_xinnengyuan)
            )
            .build()


        controller.addSimpleTabItemSelectedListener { index, old ->
            mViewPager.currentItem = index;
        }
    }

    /**
     * 扫码
     */
    private fun scanQRCode() {
        val intent = Intent(this, ScanActivity::class.java)
        // With FLAG_ACTIVITY_CLEAR_TOP, if a ScanActivity is already in the task, the activities
        // above it are cleared rather than a second copy being stacked.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivityForResult(intent, RESULT_SCAN_SUCCESS)
    }
}
