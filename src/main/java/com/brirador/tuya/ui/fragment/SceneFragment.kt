/*
 * Builds a scene screen with a title bar, a two-page ViewPager2 and a TabLayout whose labels come
 * from titles. initView sets up the title bar, then the pager, then the tabs. The tabs must come
 * after the pager because TabLayoutMediator.attach needs the pager's adapter to be set already.
 * The title bar's right action opens a popup menu. That menu either adds a scene through the scene
 * business service found via MicroContext, or opens the scene edit list for the tab that is
 * currently selected.
 */
package com.brirador.tuya.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.brirador.base.ext.viewBinding
import com.brirador.base.fragment.BaseFragment
import com.brirador.common.global.LocalManager
import com.brirador.tuya.R
import com.brirador.tuya.databinding.TuyaFragmentSceneBinding
import com.brirador.tuya.ui.startSceneEditListActivity
import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.business.api.ITuyaSceneBusinessService

open class SceneFragment : BaseFragment() {

    companion object {
        /**
         * Labels are indexed by pager position and also looked up with the selected tab index, so
         * their order must match the fragments added in initViewPager.
         */
        val titles = arrayOf("一键执行", "自动化")
        fun newInstance(): SceneFragment {return SceneFragment()}
        /**
         * Passed along with the hosting activity when the scene service is asked to add a scene.
         */
        const val ADD_SCENE_REQUEST_CODE = 1001
    }
    private val binding: TuyaFragmentSceneBinding by viewBinding(TuyaFragmentSceneBinding::bind)

    override fun initViewModel() {

    }

    override val layoutId: Int get() {
        return R.layout.tuya_fragment_scene
    }

    /**
     * Keep initViewPager ahead of initTabLayout, or attaching the mediator will fail because the
     * pager has no adapter yet.
     */
    override fun initView() {
        initTitleBar()
        initViewPager()
        initTabLayout()
    }

    override fun initData() {

    }

    private fun initTabLayout() {
        // Each tab gets the label at the same index, so tab 0 is labelled titles[0] and tab 1 is
        // labelled titles[1].
        TabLayoutMediator(binding.tabLayout, binding.viewPager){
                tab, position -> tab.text = titles[position]
        }.attach()
    }

    private fun initViewPager() {
        val fragments = arrayListOf<Fragment>()
        fragments.add(OneTypeFragment.newInstance())
        fragments.add(AutoTypeFragment.newInstance())

        // FragmentStateAdapter(this) hosts the pages in this fragment's child fragment manager,
        // and createFragment hands back the instances built above by position.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
    }

    private fun initTitleBar() {
        binding.vidTb.setLeftIcon(com.brirador.base.R.drawable.base_back_ic)
        createStatusBarConfig().init() //初始化状态栏参数
        ImmersionBar.setTitleBar(this, binding.vidTb) //设置标题栏
        binding.vidTb.setLineVisible(false)
        binding.vidTb.setOnTitleBarListener(object : OnTitleBarListener{
            override fun onLeftClick(titleBar: TitleBar?) {
                mActivity.onBackPressed()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                // The popup is anchored to the title bar that was clicked.
                attachShow(titleBar)
            }
        })
    }

    /**
     * 状态栏配置
     */
    private fun createStatusBarConfig(): ImmersionBar {
        return ImmersionBar.with(this).statusBarDarkFont(true)
            .navigationBarColor("#FFFFFFFF") //设置导航栏颜色
            .autoDarkModeEnable(true, 0.2f)
    }

    fun addScene(){
        val sceneBusinessService = MicroContext.findServiceByInterface<ITuyaSceneBusinessService>(
            ITuyaSceneBusinessService::class.java.name
        )
        sceneBusinessService.addScene(requireActivity(), LocalManager.getInstance().getCurrentHome(),
            ADD_SCENE_REQUEST_CODE)
    }

    private fun attachShow(view: View?){
        // A click on item 0 adds a scene, and a click on item 1 opens the edit list. For example,
        // with the second tab selected, item 1 passes titles[1].
        XPopup.Builder(context).atView(view).asAttachList(
            arrayOf("创建场景", "场景管理"), null
        ) { position, name ->
            when(position){
                0 -> {
                    addScene()
                }
                1 -> {
                    startSceneEditListActivity(requireContext(), titles[binding.tabLayout.selectedTabPosition])
                }
            }
        }.show()
    }
}
