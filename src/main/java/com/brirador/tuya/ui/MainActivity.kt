/*
 * Shows three pages in a ViewPager2 (home, scene and user), with swiping turned off, so only the
 * bottom tab bar switches pages. The title bar's right button opens a popup on page 0 and asks
 * MainRequester to add a scene on other pages. onActivityResult passes results from the scan
 * screen and from scene adding on to MainRequester. subscribeUi needs initViewModel and initView
 * to have already set mMainRequester and the adapter; if they have not, reading those lateinit
 * fields throws.
 */
package com.brirador.tuya.ui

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
import com.brirador.common.ui.activity.ScanActivity
import com.brirador.common.utils.ColorUtils
import com.brirador.core.base.utils.ToastUtil
import com.brirador.tuya.R
import com.brirador.tuya.databinding.TuyaActivityMainBinding
import com.brirador.tuya.domain.request.MainRequester
import com.brirador.tuya.ui.fragment.HomeFragment1
import com.brirador.tuya.ui.fragment.SceneFragment
import com.brirador.tuya.ui.fragment.UserFragment
import com.orhanobut.logger.Logger

@Route(path = RouterActivityPath.TuYa.PAGER_TUYA_HOME)
class MainActivity : BaseActivity() {

    /**
     * Binds the view that findRootView returns instead of inflating a new layout, so it uses the
     * content set up from getLayoutId.
     */
    private val binding by ActivityViewBindingProperty { activity: ComponentActivity ->
        TuyaActivityMainBinding.bind(activity.findRootView())
    }

    companion object {
        /**
         * Request code sent with the ScanActivity launch; onActivityResult checks for it.
         */
        private const val RESULT_SCAN_SUCCESS = 101
        /**
         * When onActivityResult gets this request code with RESULT_OK and non-null data, it passes
         * the data to onAddSuc.
         */
        private const val ADD_SCENE_REQUEST_CODE = 1001
    }

    private lateinit var mViewPager: ViewPager2
    private lateinit var mMainRequester: MainRequester
    /**
     * The list index is the page position and also the tab index: 0 home, 1 scene, 2 user.
     */
    lateinit var mFragmentList: ArrayList<Fragment>
    private lateinit var adapter: FragmentStateAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeUi()
    }

    private fun subscribeUi() {
        // Each message from the requester is shown as a toast.
        mMainRequester.promptResult.observe(this@MainActivity) {
            ToastUtil.show(it)
        }

        // The list gets new fragment instances on every home update, but the adapter's item ids
        // stay the page positions, so pages already made keep their fragments.
        mMainRequester.homeBean.observe(this@MainActivity) {
            // Rebuild the pages whenever the home changes
            mFragmentList.clear()
            // The order must stay the same as initViewPager and the bottom tab items, because tab
            // index and page position are treated as the same number.
            mFragmentList.add(HomeFragment1.newInstance())
            mFragmentList.add(SceneFragment.newInstance())
            mFragmentList.add(UserFragment.newInstance())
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
        mFragmentList.add(HomeFragment1.newInstance())
        mFragmentList.add(SceneFragment.newInstance())
        mFragmentList.add(UserFragment.newInstance())
        adapter =
            object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return mFragmentList.size
                }

                override fun createFragment(position: Int): Fragment {
                    return mFragmentList[position]
                }
            }
        // The adapter reads mFragmentList on each call, so changes to the list show up only after
        // notifyDataSetChanged.
        mViewPager.adapter = adapter
        // With swiping off, the tab listener setting currentItem is the only thing here that
        // changes the page.
        mViewPager.isUserInputEnabled = false
    }

    override fun initData() {}

    override fun onRightClick(titleBar: TitleBar) {
        // Page 0 opens the device and scan menu. Any other page where the button is visible asks
        // for a new scene. The tab listener hides the button on page 2.
        if (mViewPager.currentItem == 0) {
            attachShow(titleBar)
        } else {
            mMainRequester.addScene(this)
        }

    }

    private fun attachShow(view: View) {
        XPopup.Builder(this)
            .atView(view)
            .asAttachList(
                arrayOf("添加设备", "扫码授权"),
                null
            ) { position, _ ->
                when (position) {
                    // Position is the index in the label array, so 0 is the first label and 1 the
                    // second.
                    0 -> {
                        mMainRequester.addDevice(this)
                    }
                    1 -> {
                        scanQRCode()
                    }
                }
            }
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            //扫描成功
            RESULT_SCAN_SUCCESS -> {
                // Scans that end with any other result code are dropped without a message.
                if (resultCode == RESULT_OK) {
                    val result = data?.getStringExtra("result")
                    // An empty result goes to the else branch. A null result appears in the toast
                    // as the text "null".
                    if (null != result && !TextUtils.isEmpty(result)) {
                        //扫描内容结果
                        val url = result.split("?")
                        // Takes the text after the first "?" up to the first "&" and splits on "=",
                        // so the value is the second field of the first query pair; for "a?t=abc"
                        // and for "a?t=abc&b=1" it is "abc".
                        val token = url.getOrNull(1)?.substringBefore("&")?.split("=")
                        // "a?t" splits into just ["t"], so tokenValue is null and the error toast
                        // is shown. With "abc" there is no "?", so getOrNull(1) already gives
                        // null.
                        val tokenValue = token?.getOrNull(1)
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
                // The data intent must be non-null, because onAddSuc takes a non-null Intent.
                if (resultCode == RESULT_OK && data != null) {
                    mMainRequester.onAddSuc(data);
                }
            }
        }
    }

    private fun initBottomTab() {
        val controller =
            binding.bottomView.material()
                .dontTintIcon()
                .addItem(
                    R.mipmap.tuya_nav_home_off_ic,
                    R.mipmap.tuya_nav_home_on_ic, "首页", ColorUtils.getColor(this, R.color.common_color_xinnengyuan)
                )
                .addItem(
                    R.mipmap.tuya_nav_scene_off_ic,
                    R.mipmap.tuya_nav_scene_on_ic, "场景", ColorUtils.getColor(this, R.color.common_color_xinnengyuan)
                )
                .addItem(
                    R.mipmap.tuya_nav_user_off_ic,
                    R.mipmap.tuya_nav_user_on_ic, "我的", ColorUtils.getColor(this, R.color.common_color_xinnengyuan)
                )
                .build()


        // Index 2 is the user page. Its right button is hidden there, so onRightClick cannot run
        // on that page.
        controller.addSimpleTabItemSelectedListener { index, old ->
            if (index == 2) {
                titleBar?.rightView?.visibility = View.GONE
            } else {
                titleBar?.rightView?.visibility = View.VISIBLE
            }
            // The tab index is used as the page position without any change.
            mViewPager.currentItem = index
        }
    }

    private fun scanQRCode() {
        val intent = Intent(this, ScanActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing ScanActivity instance in the
        // task instead of stacking a second one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivityForResult(intent, RESULT_SCAN_SUCCESS)
    }


}
