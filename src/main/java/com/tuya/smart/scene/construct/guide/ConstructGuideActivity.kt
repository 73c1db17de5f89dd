/*
 * Runs the first step of building a smart scene: a two-page guide pager that users cannot swipe,
 * over a bottom sheet of recommended scene templates. onCreate registers on the event bus, asks
 * the view model for creation limits, then builds the guide and the template sheet, and sizes the
 * sheet once the toolbar has been laid out. The view model's recommendation flow fills the sheet's
 * list, and its edited-scene flow can hand off to the detail screen. The event bus registration
 * made in onCreate is undone in onDestroy.
 */
package com.tuya.smart.scene.construct.guide

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tuya.smart.scene.business.eventbus.CloseConstructModel
import com.tuya.smart.scene.business.eventbus.IcloseConstructEvent
import com.tuya.smart.scene.business.util.ExposeUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.OnItemExposeListener
import com.tuya.smart.scene.business.util.PadWrapperUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.ConstructGuideActivityBinding
import com.tuya.smart.scene.construct.widget.ConstructRecommendAdapter
import com.tuya.smart.scene.construct.widget.DefaultPadStyleAdapter
import com.tuya.smart.scene.construct.detail.SceneDetailActivity
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.theme.TyTheme
import com.tuyasmart.stencil.base.activity.PadStyleAdapter
import dagger.hilt.android.AndroidEntryPoint

/**
 * Guide screen that also listens for a close event on the event bus, so other screens can dismiss
 * it.
 */
@AndroidEntryPoint
class ConstructGuideActivity : Hilt_ConstructGuideActivity(), IcloseConstructEvent {
    private lateinit var binding: ConstructGuideActivityBinding
    /**
     * Shared state: recommendList drives the template sheet, and editScene drives navigation to
     * the detail screen; clearEdit is called on back from the second page.
     */
    private val viewModel: ConstructGuideViewModel by viewModels()
    /**
     * Assigned in initTemplateView, which needs binding to be inflated first.
     */
    private lateinit var behavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback
    private lateinit var pageChangeCallback: ViewPager2.OnPageChangeCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets onEvent finish this activity when a CloseConstructModel is posted;
        // onDestroy unregisters it.
        TuyaSdk.getEventBus().register(this)
        binding = ConstructGuideActivityBinding.inflate(layoutInflater)
        setContentView(binding.root, ViewGroup.LayoutParams(-1, -1))
        viewModel.loadSceneCreateLimit()
        initGuideView()
        initTemplateView()
        // Toolbar height is only known after layout, so the sheet height is set here, and the
        // listener removes itself so this runs once. Example: screen 2000 px, status bar 80 px,
        // toolbar 150 px gives a sheet height of 1770 px. A null inner toolbar counts as 0.
        binding.layoutGuide.toolbar.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.layoutTemplate.clRecommendTemplate.layoutParams.height =
                    UIUtil.getScreenHeight() - UIUtil.getStatusBarHeight() - (binding.layoutGuide.toolbar.toolbar?.height ?: 0)
                binding.layoutGuide.toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun onBackPressed() {
        // On the second pager page, back clears the edit in the view model instead of leaving. On
        // the first page it closes the screen as usual.
        if (binding.layoutGuide.vpConstructGuide.currentItem == 1) {
            viewModel.clearEdit()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        TuyaSdk.getEventBus().unregister(this)
        super.onDestroy()
    }

    private fun colorProgress(isCondition: Boolean) {
        binding.layoutGuide.ivProgressIconLeft.setColorFilter(
            if (isCondition) TyTheme.m3 else TyTheme.B1().n6,
            PorterDuff.Mode.SRC_IN
        )
        binding.layoutGuide.tvSetCondition.setTextColor(if (isCondition) TyTheme.B1().n1 else TyTheme.B1().n6)
        binding.layoutGuide.ivProgressIconRight.setColorFilter(
            if (isCondition) TyTheme.B1().n6 else TyTheme.m3,
            PorterDuff.Mode.SRC_IN
        )
        binding.layoutGuide.tvSetAction.setTextColor(if (isCondition) TyTheme.B1().n6 else TyTheme.B1().n1)
    }

    private fun initTemplateView() {
        // Expanded shows the down arrow and greys the background, except in pad mode. Collapsed
        // shows the up arrow and clears the grey. Other states, such as dragging or settling,
        // change nothing.
        bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.layoutTemplate.ivDragIcon.setImageResource(R.drawable.scene_ic_template_down)
                        if (!PadWrapperUtil.isPadMode()) {
                            addGreyLay()
                        }
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.layoutTemplate.ivDragIcon.setImageResource(R.drawable.scene_ic_template_up)
                        removeGreyLay()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
        behavior = BottomSheetBehavior.from(binding.layoutTemplate.clRecommendTemplate)
        behavior.addBottomSheetCallback(bottomSheetCallback)
        // Tapping the hint collapses only from the expanded state. Any other state, including
        // mid-drag, expands the sheet.
        binding.layoutTemplate.tvDragHint.setOnClickListener {
            behavior.state = if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else {
                BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // All four adapters come from the recommend service and are null when no service is
        // available. They are joined with the manual section first and the automation section
        // second.
        val automationTitleAdapter = MicroServiceUtil.getRecommendService()?.providerAutomationTitleAdapter(14)
        val automationRecommendAdapter = MicroServiceUtil.getRecommendService()?.providerRecommendAutomationAdapter(this)
        val manualTitleAdapter = MicroServiceUtil.getRecommendService()?.providerManualTitleAdapter(14)
        val manualRecommendAdapter = MicroServiceUtil.getRecommendService()?.providerRecommendManualAdapter(this)
        val concatAdapter = ConcatAdapter(
            manualTitleAdapter,
            manualRecommendAdapter,
            automationTitleAdapter,
            automationRecommendAdapter,
        )
        val util = ExposeUtil()
        // When an item's visibility changes, the item at that position in the current
        // recommendation list is reported to the recommend service. Positions outside the checked
        // range are ignored.
        util.setRecyclerItemExposeListener(binding.layoutTemplate.rvRecommendList, object : OnItemExposeListener {
            override fun onItemViewVisible(visible: Boolean, position: Int) {
                val recommendList = viewModel.recommendList.value
                if (position >= 0 && position < recommendList.size - 1) {
                    MicroServiceUtil.getRecommendService()?.exposeTemplateRecommend(recommendList[position], position)
                }
            }
        })
        // Without an item animator, resubmitting lists does not animate row changes.
        binding.layoutTemplate.rvRecommendList.itemAnimator = null
        binding.layoutTemplate.rvRecommendList.adapter = concatAdapter
        binding.layoutTemplate.rvRecommendList.addItemDecoration(ConstructRecommendAdapter(this))
        // Collection is suspended while the activity is stopped and resumes with the latest list.
        lifecycleScope.launchWhenStarted {
            viewModel.recommendList.collect {
                // An empty recommendation list hides the whole template sheet.
                binding.layoutTemplate.clRecommendTemplate.visibility = if (it.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // Scenes of any other type fall into neither section. Example: 3 automations and 0
                // manual scenes give the automation title plus 3 rows, and no manual title.
                val automationList = it.filter { scene ->
                    scene.sceneType() == SceneType.SCENE_TYPE_AUTOMATION
                }
                val manualList = it.filter { scene ->
                    scene.sceneType() == SceneType.SCENE_TYPE_MANUAL
                }
                automationRecommendAdapter?.submitList(automationList)
                automationTitleAdapter?.submitList(
                    if (automationList.isNotEmpty()) listOf(getString(R.string.ty_automatic)) else emptyList()
                )
                manualRecommendAdapter?.submitList(manualList)
                manualTitleAdapter?.submitList(
                    if (manualList.isNotEmpty()) listOf(getString(R.string.scene_ui_one_click_excute)) else emptyList()
                )
            }
        }
    }

    private fun initGuideView() {
        binding.layoutGuide.run {
            toolbar.hideTitleBarLine().setTitle(R.string.scene_create_smart).addBackAction {
                onBackPressed()
            }
            // Pages change only from code, never by swiping.
            vpConstructGuide.isUserInputEnabled = false
            vpConstructGuide.adapter = ConstructPagerAdapter(this@ConstructGuideActivity)
        }
        // Collection runs only while the activity is resumed.
        lifecycleScope.launchWhenResumed {
            viewModel.editScene.collect {
                // A scene with conditions but no actions is moved on to the detail screen, and
                // this guide closes. A null scene makes both checks null-or-empty, so the negated
                // condition check is false and nothing happens.
                if (it?.actions.isNullOrEmpty() && !it?.conditions.isNullOrEmpty()) {
                    SceneDetailActivity.launchSceneDetail(this@ConstructGuideActivity)
                    finish()
                }
            }
        }
    }

    /**
     * Tints the overlay view behind the expanded sheet; removeGreyLay resets it to transparent.
     */
    fun addGreyLay() {
        binding.viewGreyLayer.setBackgroundColor(TyTheme.B1().n8)
    }

    fun removeGreyLay() {
        binding.viewGreyLayer.setBackgroundColor(ContextCompat.getColor(this@ConstructGuideActivity, R.color.transparent))
    }

    /**
     * System bars use the theme's b1 color so they match the screen background.
     */
    override fun initSystemBarColor() {
        UIUtil.initSystemBarColor(
            this@ConstructGuideActivity,
            ContextCompat.getColor(this@ConstructGuideActivity, R.color.ty_theme_color_b1)
        )
    }

    override fun getCustomPadStyleAdapter(): PadStyleAdapter {
        return DefaultPadStyleAdapter()
    }

    /**
     * Any posted CloseConstructModel closes the guide, whatever page is showing.
     */
    override fun onEvent(model: CloseConstructModel) {
        finish()
    }

    companion object {
        /**
         * Without admin permission nothing is started and the caller gets no signal.
         */
        fun launchConstructGuide(context: Context) {
            if (RelationUtil.hasAdminPermission(context)) {
                val intent = Intent(context, ConstructGuideActivity::class.java)
                context.startActivity(intent)
            }
        }
    }
}
