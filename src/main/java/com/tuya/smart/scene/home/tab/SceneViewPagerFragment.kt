/*
 * Runs the smart-scene home tab: a two-page ViewPager (page 0 automations, page 1 manual scenes)
 * under a toolbar that shows either a family name or the user's avatar, plus a guide dialog, a
 * guide mask and an advertisement dialog. The view model drives the visible page through tabIndex
 * and the toolbar through relationPair, while page swipes write the chosen type back through
 * setTabIndex. The host calls onTabEnter and onTabLeave to set mTabSelected. That flag, the
 * resumed state and isCheckedShowSceneGuide together decide when the advertisement may appear,
 * which is only after the guide banner list has been handled. Bus and family-service observers are
 * registered in onViewCreated; the bus is unregistered in onDestroyView and the view model's
 * listeners are released in onDestroy.
 */
package com.tuya.smart.scene.home.tab

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.facebook.drawee.generic.RoundingParams
import com.tuya.smart.activitypush.api.AbsActivityAdPushService
import com.tuya.smart.activitypush.api.AdTabEnum
import com.tuya.smart.advertisement.api.AbsAdvertisementService
import com.tuya.smart.advertisement.api.view.IADDialog
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.family.FamilyConfigUtil
import com.tuya.smart.commonbiz.api.family.OnFamilyUpdateToolBarObserver
import com.tuya.smart.homepage.mask.GuideMaskLayer
import com.tuya.smart.homepage.mask.GuideView
import com.tuya.smart.homepage.mask.Priority
import com.tuya.smart.homepage.mask.api.MaskContract
import com.tuya.smart.scene.business.eventbus.ToolBarHeadEvent
import com.tuya.smart.scene.business.eventbus.ToolBarHeadModel
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.PadWrapperUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.RouterManager
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.SceneViewPagerFragmentBinding
import com.tuya.smart.scene.home.widget.DropdownMenu
import com.tuya.smart.scene.home.widget.SceneFamilyNameAdjustor
import com.tuya.smart.scene.home.widget.guidewindow.GuideLayerDialog
import com.tuya.smart.scene.home.sort.SceneSortActivity
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.ext.GuideBanner
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.uibizcomponents.home.nav.feature.SceneNavFeatureBean
import com.tuya.smart.uibizcomponents.utils.UIConfigUtil
import com.tuya.smart.utils.CommonUtil
import com.tuyasmart.stencil.event.PersonalInfoEvent
import com.tuyasmart.stencil.event.type.PersonalInfoEventModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect

/**
 * Hilt generates the Hilt_SceneViewPagerFragment base, which lets viewModels() supply an injected
 * view model; the three interfaces make this a guide-mask view and a subscriber to personal-info
 * and toolbar-head bus events.
 */
@AndroidEntryPoint
class SceneViewPagerFragment : Hilt_SceneViewPagerFragment(),
    MaskContract.View, PersonalInfoEvent, ToolBarHeadEvent {

    companion object {
        fun newInstance() = SceneViewPagerFragment()
    }

    /**
     * Set in onCreateView, so the observer, bus handlers and tab callbacks that read it must not
     * run before a view exists.
     */
    private lateinit var binding: SceneViewPagerFragmentBinding
    private var guideLayerDialog: GuideLayerDialog? = null
    private var iadDialog: IADDialog? = null
    /**
     * Becomes true once the guide step has been handled: the dialog was shown, an empty banner
     * list arrived, or the new-scene mask was requested. showAdvertisement does nothing while it
     * is false.
     */
    private var isCheckedShowSceneGuide = false
    private var mAbsAdvertisementService: AbsAdvertisementService? = null
    /**
     * Changed only by onTabEnter and onTabLeave; both the guide mask anchor and the advertisement
     * require it.
     */
    private var mTabSelected = false
    private val viewModel: SceneHomeViewModel by viewModels()
    /**
     * The family toolbar service passes true to show the family name view; false shows the avatar
     * and falls back to the bundled default icon when no head picture URL is stored. onCreateView
     * makes the same choice once at creation.
     */
    private val updateToolBarObserver = OnFamilyUpdateToolBarObserver {
       binding.toolbar.run {
           if (it){
               draweeViewHead.visibility = View.GONE
               navHomeName.visibility = View.VISIBLE
           } else {
               draweeViewHead.visibility = View.VISIBLE
               navHomeName.visibility = View.GONE
               val url = RelationUtil.getUserHeadPic()
               if (!url.isNullOrEmpty()) {
                   draweeViewHead.setImageURI(url)
               } else {
                   draweeViewHead.setActualImageResource(R.drawable.personal_user_icon_default)
               }
           }
       }
    }

    /**
     * The presenter passed in is discarded.
     */
    override fun setPresenter(presenter: MaskContract.Presenter?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = false
        L.i("SceneViewPagerFragment","onCreate")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only logs the change; the layout is not rebuilt here.
        L.e("SceneViewPagerFragment", "onConfigurationChanged, newConfig: $newConfig")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SceneViewPagerFragmentBinding.inflate(inflater, container, false).apply {

            vpSceneList.adapter = ScenePagerAdapter(this@SceneViewPagerFragment)
            vpSceneList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // Maps page 0 to automation and page 1 to manual. The tabIndex collector below
                // checks currentItem first, so a value matching the page already shown does not
                // move the pager again.
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> {
                            viewModel.setTabIndex(SceneType.SCENE_TYPE_AUTOMATION)
                            AnalysisUtil.eventMap("ty_fi0c6570euysr1ffzl9o0s1mz2pswy3m")
                        }
                        1 -> {
                            viewModel.setTabIndex(SceneType.SCENE_TYPE_MANUAL)
                            AnalysisUtil.eventMap("ty_b8btizvlkpgrgnp9fi57q9rmittwpp9x")
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

            tabScene.viewPager = vpSceneList
            // The dropdown's action reads currentItem when it runs, so the sort screen opens for
            // automations on page 0 and for manual scenes on any other page.
            tabScene.setMoreOnClickListener {
                DropdownMenu(requireContext()) {
                    SceneSortActivity.launchSceneSort(
                        requireContext(),
                        if (vpSceneList.currentItem == 0)
                            SceneType.SCENE_TYPE_AUTOMATION
                        else
                            SceneType.SCENE_TYPE_MANUAL
                    )
                }.showAsDropDown(tabScene.mMoreIcon)
            }

            // The adjustor receives the family name view and a list holding only the add button,
            // and runs on every pre-draw pass of the root view.
            root.viewTreeObserver.addOnPreDrawListener(
                SceneFamilyNameAdjustor(
                    toolbar.navHomeName,
                    listOf(toolbar.ivMenuAddSmart)
                )
            )

            toolbar.apply {

                draweeViewHead.hierarchy.setRoundingParams(RoundingParams.asCircle())
                // The == true check treats a missing family service as false, so the avatar is
                // shown.
                if (RelationUtil.getToolBarFamilyService()?.isToolbarShowFamilyName() == true) {
                    draweeViewHead.visibility = View.GONE
                    navHomeName.visibility = View.VISIBLE
                } else {
                    draweeViewHead.visibility = View.VISIBLE
                    navHomeName.visibility = View.GONE
                    val url = RelationUtil.getUserHeadPic()
                    if (!url.isNullOrEmpty()) {
                        draweeViewHead.setImageURI(url)
                    } else {
                        draweeViewHead.setActualImageResource(R.drawable.personal_user_icon_default)
                    }
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers for PersonalInfoEventModel and ToolBarHeadModel events; the matching
        // unregister is in onDestroyView, so each new view registers once.
        TuyaSdk.getEventBus().register(this)
        registerHeadTitleBar()

        binding.apply {

            // These calls start view-model work each time a view is created, while the MQTT
            // listener is released only in onDestroy.
            viewModel.syncSceneData()
            viewModel.registerDeviceMqttListener()
            viewModel.loadTabIndex()

            toolbar.ivMenuAddSmart.setOnClickListener {
                val value = mutableMapOf<String, String>()
                value["position"] = "topButton"
                AnalysisUtil.eventMap(
                    "ty_hkb0hxyofprzt0a3kuvh0iiok78r6sre",
                    value
                )
                // When no construct service is found, the tap sends the analytics event and
                // nothing opens.
                MicroServiceUtil.getConstructService()?.launchConstructGuideActivity(requireContext())
            }

            // launchWhenStarted suspends collection while the view is below STARTED, so toolbar
            // updates resume once it is visible again.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.relationPair.collect { updateFamilyInfo(it) }
            }

            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.showGoogleComment.collect {
                    // Collection is sequential, so each emission waits one second before true
                    // opens the rating screen, and a later emission is handled only after that
                    // wait ends.
                    delay(1000)
                    if (it) {
                        RouterManager.launchGoogleComment(requireContext())
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.guideBannerList.collect {
                   // A null result or a null list is ignored. Empty and non-empty lists both go to
                   // showGuideBannerLayer, which itself ignores empty ones; an empty list marks the
                   // guide as checked here, so the advertisement may show.
                   it?.bannerLeadList?.let { list ->
                       if (list.isNotEmpty()) {
                           showGuideBannerLayer(list)
                       } else {
                           showGuideBannerLayer(list)
                           // The flag must be set before showAdvertisement, because
                           // shouldShowAdvertisement checks it.
                           isCheckedShowSceneGuide = true
                           showAdvertisement()
                       }
                   }
                }
            }

            // Unlike the other collectors, this one runs from CREATED, so the pager follows the
            // stored tab before the view starts. Automation selects page 0; any other type selects
            // page 1.
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                viewModel.tabIndex.collect {
                    if (it.type == SceneType.SCENE_TYPE_AUTOMATION.type) {
                        if (vpSceneList.currentItem != 0) {
                            vpSceneList.setCurrentItem(0)
                        }
                    } else {
                        if (vpSceneList.currentItem != 1) {
                            vpSceneList.setCurrentItem(1)
                        }
                    }
                }
            }
        }
    }

    private fun registerHeadTitleBar() {
        // With no family service, nothing is registered and the toolbar changes only through
        // relationPair and bus events.
        RelationUtil.getToolBarFamilyService()?.registerFamilyUpdateToolBarObserver(updateToolBarObserver)
    }

    /**
     * Refreshes the avatar image only; whether the avatar or the family name is visible stays
     * unchanged.
     */
    override fun onEvent(event: PersonalInfoEventModel?) {
        binding.apply {
            val url = RelationUtil.getUserHeadPic()
            if (!url.isNullOrEmpty()) {
                toolbar.draweeViewHead.setImageURI(url)
            } else {
                toolbar.draweeViewHead.setActualImageResource(R.drawable.personal_user_icon_default)
            }
        }
    }

    override fun onEvent(event: ToolBarHeadModel) {
        // Bus events take the same path as relationPair emissions, so both sources apply the same
        // rules.
        updateFamilyInfo(event.relationPair)
    }

    /**
     * Without home management the avatar is shown. With it and showFamilyManageOnly on, the name
     * is always shown; otherwise the name appears only for a nonzero id. Example: with manage-only
     * off, Pair(0L, "Home") shows the avatar, while Pair(12L, "Home") shows "Home".
     */
    fun updateFamilyInfo(relationPair: Pair<Long, String>) {
        if (FamilyConfigUtil.isSupportHomeManager()){
            if (ConfigUtil.showFamilyManageOnly()){
                showFamilyTitle(relationPair.second ?: "")
            } else {
                if (relationPair.first != 0L){
                    showFamilyTitle(relationPair.second ?: "")
                } else {
                    showFamilyIcon()
                }
            }
        } else {
            showFamilyIcon()
        }
    }

    private fun showFamilyTitle(familyName: String) {
        binding.toolbar.apply {
            draweeViewHead.visibility = View.GONE
            navHomeName.visibility = View.VISIBLE
            navHomeName.setHomeName(familyName)
            // Tapping the name opens the family list, anchored on the inner name view.
            navHomeName.setOnClickListener {
                RelationUtil.showFamilyList(requireActivity(), navHomeName.homeNameView!!)
            }
        }
    }

    private fun showFamilyIcon() {
        binding.toolbar.apply {
            navHomeName.visibility = View.GONE
            draweeViewHead.visibility = View.VISIBLE
            val url = RelationUtil.getUserHeadPic()
            if (!url.isNullOrEmpty()) {
                draweeViewHead.setImageURI(url)
            } else {
                draweeViewHead.setActualImageResource(R.drawable.personal_user_icon_default)
            }
            // The listener is set again on each call, so avatar taps always open the personal info
            // screen.
            draweeViewHead.setOnClickListener {
                RouterManager.launchPersonInfo(requireContext())
            }
        }
    }

    fun showGuideBannerLayer(list: List<GuideBanner>) {
        // In pad mode no guide appears and this method never sets the flag.
        if (PadWrapperUtil.isPadMode()) return
        // This returns when the fragment is not resumed, and isCheckedShowSceneGuide then stays
        // false, so the advertisement stays blocked until a later non-empty list arrives while
        // resumed. An empty list leaves the flag unchanged here; the guide banner collector sets it.
        if (list.isNotEmpty() && isResumed) {
            // Each banner becomes a GuideItem built from its context and icon URL, in list order.
            val items = Array(list.size) {
                GuideLayerDialog.GuideItem(list[it].context, list[it].iconUrl)
            }
            // The dialog is built only once, so items from later non-empty lists do not replace
            // those of the first build.
            if (guideLayerDialog == null) {
                guideLayerDialog = GuideLayerDialog.Builder(requireActivity())
                    .setGuideList(items)
                    .setOnDismissListener {
                        // Closing the guide dialog leads straight into the new-scene mask.
                        showNewSceneMask()
                    }
                    .build()
            }
            guideLayerDialog?.apply {
                if (!isShowing) {
                    guideLayerDialog?.show()
                }
            }
            isCheckedShowSceneGuide = true
        }
    }

    private fun showNewSceneMask() {
        // ConfigUtil receives this MaskContract view; anchorViewMap below supplies an anchor only
        // while shouldShowNewScenePreviewMask holds.
        ConfigUtil.requestGuideMask(this)
        viewModel.writeGuideShownConfig()
        isCheckedShowSceneGuide = true
    }

    private fun isFinished(): Boolean {
        // A missing host activity, or one that is finishing or destroyed, counts as finished.
        return activity == null || activity?.run {
            isFinishing || isDestroyed
        } == true
    }

    private fun shouldShowNewScenePreviewMask(): Boolean {
        // anchorViewMap uses this check to decide whether to return its single anchor.
        return mTabSelected && isResumed && !isFinished()
    }

    /**
     * The advertisement waits until the scene guide has been checked and its dialog is no longer showing.
     */
    private fun shouldShowAdvertisement(): Boolean {
        return mTabSelected && isResumed && !isFinished() && isCheckedShowSceneGuide &&
                (guideLayerDialog?.isShowing != true)
    }

    private fun showAdvertisement() {
        if (PadWrapperUtil.isPadMode()) return
        if (!shouldShowAdvertisement()) return
        // The service is looked up once and cached; when the lookup returns null, it is tried
        // again on the next call.
        if (mAbsAdvertisementService == null) {
            mAbsAdvertisementService =
                MicroContext.findServiceByInterface(AbsAdvertisementService::class.java.name)
        }
        // A new dialog is requested for the "smartScene" key on each call, replacing the stored
        // reference, so hideAdvertisement reaches only the latest one.
        iadDialog = mAbsAdvertisementService?.getADDialogView(requireContext(), "smartScene")
        iadDialog?.showDialog()
    }

    private fun hideAdvertisement() {
        iadDialog?.hideDialog()
    }

    override fun onDestroyView() {
        // Unregisters before super, pairing with the registration in onViewCreated.
        TuyaSdk.getEventBus().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        L.i("SceneViewPagerFragment", "onDestroy")
        // Failures while releasing the listeners are logged so that super.onDestroy still runs.
        try {
            viewModel.unRegisterDeviceMqttListener()
            viewModel.unregisterRelationShift()
        } catch (e: Exception) {
            L.e("SceneViewPagerFragment", e.message, e)
        }
        super.onDestroy()

    }

    fun onTabLeave() {
        // The flag is cleared before the dismiss, so if the dismiss listener calls
        // showNewSceneMask, anchorViewMap finds the tab unselected and offers no anchor.
        mTabSelected = false
        guideLayerDialog?.dismiss()
    }

    fun onTabEnter() {
        // requireActivity and requireContext below would throw on a detached fragment.
        if (!isAdded) {
            return
        }
        // Set before loadGuideBanner and showAdvertisement because both gates read it.
        mTabSelected = true
        UIUtil.initSystemBarColor(
            requireActivity(), ContextCompat.getColor(
                requireContext(), R.color.ty_theme_color_b1
            )
        )
        // The result comes back through the guideBannerList collector in onViewCreated.
        viewModel.loadGuideBanner()
        showAdvertisement()

        var absActivityAdPushService =
            MicroContext.findServiceByInterface<AbsActivityAdPushService>(
                AbsActivityAdPushService::class.java.name
            )
        absActivityAdPushService?.changeTab(AdTabEnum.SMART_SCENE, activity)

        // When the sceneNav feature has a nonzero backgroundColor, it paints the toolbar and
        // system bar over the b1 color set above. The dark-text choice is still derived from b1,
        // not from that feature color.
        var feature =
            UIConfigUtil.getFeatureBean("sceneNav", SceneNavFeatureBean::class.java)
        feature?.let {
            var fontBlackOrWhite =
                TyTheme.isDarkColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.ty_theme_color_b1
                    )
                )
            var sceneNavColor = it.backgroundColor
            if (sceneNavColor != 0 && binding.toolbar != null) {
                binding.toolbar.root.setBackgroundColor(sceneNavColor)
                activity?.run {
                    CommonUtil.initSystemBarColor(
                        this, sceneNavColor, true,
                        fontBlackOrWhite.not()
                    )
                }
            }
        }
        // Both events are sent on every tab entry.
        AnalysisUtil.eventMap("ty_1dj9m7601po4cj529lea1iwj17kk6iz3")
        AnalysisUtil.eventMap("ty_osa9pau0cu3e5j79cevw7ldi41a5hosn")
    }

    override fun onResume() {
        super.onResume()
        // Each resume re-checks the gates, and onPause hides whatever dialog was last shown.
        showAdvertisement()
    }

    override fun onPause() {
        super.onPause()
        hideAdvertisement()
    }

    /**
     * Returns null when detached, whereas context() uses requireActivity and throws in that case.
     */
    override fun activity(): Activity? {
        return activity
    }

    override fun anchorViewMap(): MutableMap<GuideView.Builder, Priority> {
        // The map is empty unless the mask gate holds. Otherwise it holds one entry that anchors
        // on the tagged add button, uses the inflated scene_guide_mask as the interaction view
        // with its tv_button as the positive view, and has ADD_DEVICE_OR_SCENE priority.
        return mutableMapOf<GuideView.Builder, Priority>().apply {
            if (shouldShowNewScenePreviewMask()) {
                val mAddPrimaryBtn = binding.toolbar.ivMenuAddSmart.also {
                    it.tag = "add_scene_preview_anchor"
                }
                val maskView = LayoutInflater.from(context)
                    .inflate(R.layout.scene_guide_mask, null)
                put(
                    GuideView.Builder.with(requireActivity(), mAddPrimaryBtn)
                        .setCustomInteractionView(maskView)
                        .setPositiveView(
                            maskView.findViewById(R.id.tv_button)
                        )
                        .setInsideCircleHighlight(true),
                    Priority.ADD_DEVICE_OR_SCENE
                )
            }
        }
    }

    override fun context(): Context {
        return requireActivity()
    }

    override fun fragment(): Fragment {
        return this
    }

    /**
     * Guide clicks need no handling here.
     */
    override fun onGuideClicked(clickedView: View) {

    }

    /**
     * Nothing happens when the mask layer is shown.
     */
    override fun onShowGuideMaskLayer(guideMaskLayer: GuideMaskLayer) {

    }

}
