package com.tuya.smart.scene.recommend.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.tuya.smart.homepage.model.manager.FamilyHomeDataManager
import com.tuya.smart.scene.business.extensions.isContainGeofence
import com.tuya.smart.scene.business.extensions.pushMap
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.RouterManager
import com.tuya.smart.scene.business.util.SceneUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.deviceTypeActionArray
import com.tuya.smart.scene.model.constant.deviceTypeConditionArray
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.rn.RecommendCallbackBean
import com.tuya.smart.scene.recommend.R
import com.tuya.smart.scene.recommend.databinding.RecommendDetailActivityBinding
import com.tuya.smart.scene.recommend.service.RecommendAnalysisUtil
import com.tuya.smart.uispecs.component.ProgressUtils
import com.tuya.smart.widget.common.action_sheet.TYCommonActionSheet
import com.tuya.smart.widget.common.action_sheet.api.ITYCommonActionSheet
import com.tuya.smart.widget.common.toast.api.TYCommonToastStyleEnum
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class RecommendDetailActivity : Hilt_RecommendDetailActivity() {

    private val viewModel: RecommendDetailViewModel by viewModels()
    private lateinit var binding: RecommendDetailActivityBinding

    private lateinit var actionAdapter: RecommendActionAdapter

    private lateinit var source: String

    companion object {
        private const val EXTRA_RECOMMEND_ID = "extra_recommend_id"
        private const val EXTRA_RECOMMEND_STRING_ID = "extra_recommend_string_id"
        private const val EXTRA_RECOMMEND_DATA = "extra_recommend_data"
        private const val EXTRA_RECOMMEND_SOURCE = "extra_recommend_source"
        private const val EXTERNAL_MOBILE_SERVICE_REQ_CODE = 1
        private const val EXTERNAL_SMS_SERVICE_REQ_CODE = 2
        fun launchRecommendDetail(
            context: Context,
            recommendId: Long,
            source: String = "template",
            recommendScene: RecommendScene? = null
        ) {
            val intent = Intent(context, RecommendDetailActivity::class.java)
            intent.putExtra(EXTRA_RECOMMEND_ID, recommendId)
            intent.putExtra(EXTRA_RECOMMEND_SOURCE, source)
            recommendScene?.let {
                intent.putExtra(EXTRA_RECOMMEND_DATA, it)
            }
            context.startActivity(intent)
        }

        fun launchRecommendDetailForResult(
            resultLauncher: ActivityResultLauncher<Intent>? = null,
            context: Context,
            recommendId: Long,
            source: String = "home",
            recommendScene: RecommendScene? = null
        ) {
            val intent = Intent(context, RecommendDetailActivity::class.java)
            intent.putExtra(EXTRA_RECOMMEND_ID, recommendId)
            recommendScene?.let {
                intent.putExtra(EXTRA_RECOMMEND_DATA, it)
                intent.putExtra(EXTRA_RECOMMEND_SOURCE, source)
            }
            // With no launcher the screen is started without a result.
            resultLauncher?.launch(intent)
                ?: context.startActivity(intent)

        }

        fun launchRecommendDetailForResult(
            context: Activity,
            recommendId: String?,
            source: String = "home_device"
        ) {
            val intent = Intent(context, RecommendDetailActivity::class.java)
            intent.putExtra(EXTRA_RECOMMEND_STRING_ID, recommendId)
            intent.putExtra(EXTRA_RECOMMEND_SOURCE, source)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecommendDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 0 means no Long id was passed.
        var recommendId = intent.getLongExtra(EXTRA_RECOMMEND_ID, 0L)
        var recommendStrId = intent.getStringExtra(EXTRA_RECOMMEND_STRING_ID)
        source = intent.getStringExtra(EXTRA_RECOMMEND_SOURCE) ?: ""
        // A non-zero Long id or a passed scene takes priority; the String id is only used when
        // both are absent, and with none of the three the screen closes at once.
        val recommendData =
            intent.getSerializableExtra(EXTRA_RECOMMEND_DATA) as RecommendScene?
        if (recommendId != 0L || recommendData != null) {
            viewModel.loadRecommendDetail(recommendId, recommendData)
        } else if (recommendStrId.isNullOrEmpty().not()) {
            viewModel.loadRecommendDetail(recommendStrId!!)
        } else {
            // With nothing to load, the screen finishes and still reports status true with type 0
            // to the router callback, so a waiting caller is always answered.
            finish()
            MicroServiceUtil.getRnRouterService()
                ?.callbackSuccess(
                    "key_recommend_detail_router",
                    JSON.toJSONString(
                        RecommendCallbackBean().apply {
                            this.status = true
                            this.type = 0
                            this.data = null
                        }
                    )
                )
        }
        initFailView()
        setToolbar()
        initHeaderViews()
        initContentViews()

        // 保存成功
        lifecycleScope.launchWhenStarted {
            viewModel.saveRecommendResult.collect {
                when (it) {
                    is Result.Loading -> {
                    }

                    is Result.Success -> {
                        // Only a true result closes the screen; a false success leaves it open
                        // with no message.
                        if (it.data == true) {
                            sendMessageToHomeDevice()
                            setResult(RESULT_OK)
                            finish()
                            // Type 1 marks a saved scene, and the edited scene is sent as data;
                            // the cast assumes editScene always holds a NormalScene here.
                            MicroServiceUtil.getRnRouterService()?.callbackSuccess(
                                "key_recommend_detail_router",
                                JSON.toJSONString(RecommendCallbackBean().apply {
                                    this.status = true
                                    this.type =  1
                                    this.data = viewModel.editScene.value as NormalScene
                                })
                            )
                        }
                    }

                    is Result.Error -> {
                        it.exception.message?.let { message ->
                            UIUtil.showToast(
                                this@RecommendDetailActivity,
                                message, TYCommonToastStyleEnum.ERROR
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The fail view is extended by the status bar height, as the toolbar is, so its back button
     * stays below the transparent status bar.
     */
    private fun initFailView() {
        val failViewLp = binding.ivFailBack.layoutParams
        val statusHeight = UIUtil.getStatusBarHeight()
        // Height grows by the status bar height, and the extra top padding keeps the content where
        // it was.
        failViewLp.height += statusHeight
        binding.ivFailBack.setPadding(
            binding.ivFailBack.paddingLeft, binding.ivFailBack.paddingTop + statusHeight,
            binding.ivFailBack.paddingRight, binding.ivFailBack.paddingBottom
        )
        binding.ivFailBack.layoutParams = failViewLp

        binding.tvReloadBtn.setOnClickListener {
            // Reload only works for screens opened by String id; screens opened by Long id or with
            // a passed scene get no reload.
            if (intent.getStringExtra(EXTRA_RECOMMEND_STRING_ID).isNullOrEmpty().not()) {
                viewModel.loadRecommendDetail(intent.getStringExtra(EXTRA_RECOMMEND_STRING_ID)!!)
            }
        }

        // Leaving from the fail view reports the same type 0 callback as the toolbar back button.
        binding.ivFailBack.setOnClickListener {
            finish()
            MicroServiceUtil.getRnRouterService()
                ?.callbackSuccess(
                    "key_recommend_detail_router",
                    JSON.toJSONString(
                        RecommendCallbackBean().apply {
                            this.status = true
                            this.type = 0
                            this.data = null
                        }
                    )
                )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.scene_toolbar_recommend, menu)
        val morItemItem = menu.findItem(R.id.action_menu_more)
        // The more menu, whose only option is not interested, is shown only to admins.
        morItemItem.isVisible = RelationUtil.isAdmin()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_menu_more -> showBottomDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setToolbar() {
        /**
         * toolbar需要将状态栏颜色设置为透明
         * 因此：1. 设置Toolbar的高度设置为 statusBar + actionBar
         *      2. 设置Toolbar的padding设置为 statusBar
         * 这样就可以在不影响原有显示效果的情况下，使用透明状态栏
         */
        transparentStatusBar()

        setSupportActionBar(binding.actionBarLayout)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val backIcon = ContextCompat.getDrawable(this, R.drawable.scene_white_back)?.apply {
            DrawableCompat.setTint(this, Color.WHITE)
        }
        binding.actionBarLayout.navigationIcon = backIcon
        binding.actionBarLayout.setNavigationOnClickListener {
            finish()
            MicroServiceUtil.getRnRouterService()
                ?.callbackSuccess(
                    "key_recommend_detail_router",
                    JSON.toJSONString(
                        RecommendCallbackBean().apply {
                            this.status = true
                            this.type = 0
                            this.data = null
                        }
                    )
                )
        }
    }

    /**
     * Worked example: with a 24px status bar and a 56px toolbar, height becomes 80px and top
     * padding grows by 24px.
     */
    private fun transparentStatusBar() {
        val toolbarLayoutParams = binding.actionBarLayout.layoutParams
        val statusHeight = UIUtil.getStatusBarHeight()
        toolbarLayoutParams.height += statusHeight
        // The bottom padding is set to titleMarginBottom, not the current bottom padding.
        binding.actionBarLayout.setPadding(
            binding.actionBarLayout.paddingLeft, binding.actionBarLayout.paddingTop + statusHeight,
            binding.actionBarLayout.paddingRight, binding.actionBarLayout.titleMarginBottom
        )
        binding.actionBarLayout.layoutParams = toolbarLayoutParams
    }

    private fun initHeaderViews() {
        lifecycleScope.launchWhenStarted {
            viewModel.recommendScene.collect {
                if (it == null) return@collect
                binding.apply {
                    it.background?.let { url ->
                        ivRecommendBackground.setImageURI(url)
                    }
                    // displayColor is given without a leading '#'; a value that does not parse
                    // leaves the header color unchanged.
                    try {
                        clDetailHead.setBackgroundColor(Color.parseColor("#${it.displayColor}"))
                    } catch (e: Exception) {

                    }
                    it.name?.let { title ->
                        tvTitle.text = title
                    }
                    it.recomDescription?.let { subtitle ->
                        tvSubtitle.text = subtitle
                    }
                    // Without a hot count the hint string is shown.
                    tvHotLevel.text =
                        it.hotCount ?: getString(R.string.ty_scene_recommend_hot_hint)

                    // set save btn bg color
                    setBtnAddBackgroundColor(it.displayColor)
                }
                // 曝光打点
                RecommendAnalysisUtil.exposeRecommendDetail(it, source, viewModel.getServiceStatus())
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.unlikeRecommendResult.collect {
                when (it) {
                    is Result.Loading -> {

                    }

                    is Result.Success -> {
                        UIUtil.showToast(
                            this@RecommendDetailActivity,
                            getString(R.string.ty_scene_recom_not_interest_toast),
                            TYCommonToastStyleEnum.SUCCESS
                        )
                        sendMessageToHomeDevice() // 向智能家居的设备列表发送消息
                        // Result code 1 tells a caller launched through a result launcher that the
                        // scene was marked as not interesting, as distinct from RESULT_OK after a
                        // save.
                        setResult(1)
                        finish()
                        // Type 2 marks the not-interested outcome; no scene data is sent.
                        MicroServiceUtil.getRnRouterService()?.callbackSuccess(
                            "key_recommend_detail_router",
                            JSON.toJSONString(RecommendCallbackBean().apply {
                                this.status = true
                                this.type = 2
                                this.data = null
                            })
                        )
                    }

                    is Result.Error -> {
                        it.exception.message?.let { message ->
                            UIUtil.showToast(this@RecommendDetailActivity, message)
                        }
                    }
                }

            }
        }
        // 去购物
        lifecycleScope.launchWhenStarted {
            viewModel.productUrl.collect {
                when (it) {
                    is Result.Loading -> {

                    }

                    is Result.Error -> {
                        UIUtil.showToast(
                            this@RecommendDetailActivity,
                            getString(R.string.ty_mall_disabled)
                        )
                    }

                    is Result.Success -> {
                        val url = it.data?.path
                        // A null or blank path is handled the same way as an error: the
                        // mall-disabled toast.
                        if (url.isNullOrBlank()) {
                            UIUtil.showToast(
                                this@RecommendDetailActivity,
                                getString(R.string.ty_mall_disabled)
                            )
                        } else {
                            launchShopping(url)
                        }
                    }
                }
            }
        }

        // 详情加载结果
        lifecycleScope.launchWhenStarted {
            // Loading hides the content and shows a full-page loader; success shows the content
            // and error shows the failure layer.
            viewModel.requestDetailResult.collect {
                when (it) {
                    is Result.Loading -> {
                        showContentLoading()
                    }

                    is Result.Success -> {
                        hideContentLoading(true)
                    }

                    is Result.Error -> {
                        hideContentLoading(false)
                    }

                }
            }
        }
    }

    private fun setBtnAddBackgroundColor(displayColor: String) {
        val btn = binding.btnAddRecommend
        (btn.background as GradientDrawable).apply {
            try {
                setColor(Color.parseColor("#${displayColor}"))
            } catch (e: Exception) {

            }
        }
        btn.setOnClickListener {
            // Without admin permission the click does nothing more; hasAdminPermission is given
            // the activity as its context.
            RelationUtil.hasAdminPermission(this).let {
                if (it.not()) return@let
                val scene = viewModel.editScene.value as NormalScene
                // 1. 检查条件、动作设备是否都添加进来了
                val conditionDeviceEmpty = scene.conditions?.any { condition ->
                    condition.entityType in deviceTypeConditionArray && DeviceUtil.getDevice(
                        condition.entityId ?: ""
                    ) == null
                } ?: false
                // The same rule applies to actions, keyed by actionExecutor against
                // deviceTypeActionArray; null lists count as having no missing devices.
                val actionDeviceEmpty = scene.actions?.any { action ->
                    action.actionExecutor in deviceTypeActionArray && DeviceUtil.getDevice(
                        action.entityId ?: ""
                    ) == null
                } ?: false
                if (conditionDeviceEmpty || actionDeviceEmpty) {
                    UIUtil.showToast(
                        this@RecommendDetailActivity,
                        getString(R.string.scene_need_add_all_devices)
                    )
                    return@setOnClickListener
                }
                //2. 地理围栏在海内版不支持
                if (isContainGeofence(scene.conditions) && ConfigUtil.isForeignAccount().not()) {
                    UIUtil.showToast(
                        this@RecommendDetailActivity,
                        getString(R.string.scene_android_not_support)
                    )
                    return@setOnClickListener
                }
                // 3. 检查需要购买的增值服务是否购买完成
                if (viewModel.serviceStatusMap.values.all { it }.not()) {
                    UIUtil.showToast(
                        this@RecommendDetailActivity,
                        getString(R.string.ty_scene_service_buy_tip)
                    )
                    return@setOnClickListener
                }
                // The add event is logged before saveRecommend, so it fires even when the save
                // later fails.
                viewModel.recommendScene.value?.let { recomScene ->
                    RecommendAnalysisUtil.recommendAdd(recomScene, source, viewModel.getServiceStatus())
                }
                viewModel.saveRecommend()
            }
        }
    }

    private fun launchShopping(url: String) {
        // OEM builds map the path through getMallUrl; other builds use it as it is.
        val mallUrl = if (ConfigUtil.isOem()) {
            ConfigUtil.getMallUrl(url)
        } else {
            url
        }
        RouterManager.launchShoppingDevice(this, mallUrl)
        viewModel.recommendScene.value?.let { recomScene ->
            RecommendAnalysisUtil.shoppingRecommendDevice(recomScene, source, viewModel.getServiceStatus())
        }
    }

    private fun initContentViews() {
        val recomCallback = object : OnRecommendClickListener {
            override fun onShoppingDevice(productId: String) {
                viewModel.getProductUrl(productId)
            }

            override fun onShoppingService(serviceType: String) {
                // When a mobile number must be bound first, no shopping page opens.
                if (ConfigUtil.isNeedToBindMobile(this@RecommendDetailActivity, serviceType)) return

                // pushMap turns the service type into a push type; with no matching entry the shop
                // URL falls back to an empty string.
                val url = viewModel
                    .pushList
                    .firstOrNull { it.pushType == pushMap[serviceType] }
                    ?.shopUrl ?: ""
                //去购买服务
                RouterManager.launchServiceShopping(
                    this@RecommendDetailActivity,
                    url,
                    if (serviceType == "mobileVoiceSend") {
                        EXTERNAL_MOBILE_SERVICE_REQ_CODE
                    } else {
                        EXTERNAL_SMS_SERVICE_REQ_CODE
                    }
                )
            }

            override fun onActionClick(index: Int) {
                // -1 is the index passed when the item has no position; it is ignored.
                if (index == -1) return
                val scene = viewModel.editScene.value as NormalScene
                // get throws when index is past the end of the list; the index passed on becomes
                // the position to edit.
                scene.actions?.get(index)?.let {
                    SceneUtil.launchEditAction(
                        action = it,
                        context = this@RecommendDetailActivity,
                        actionIndex = index
                    )
                }
            }

            override fun onConditionClick(index: Int) {
                if (index == -1) return
                val scene = viewModel.editScene.value as NormalScene
                scene.conditions?.get(index)?.let {
                    SceneUtil.launchEditCondition(
                        condition = it,
                        context = this@RecommendDetailActivity,
                        conditionIndex = index
                    )
                }
            }
        }
        val conditionAdapter = RecommendConditionAdapter(recomCallback)
        binding.rvCondition.adapter = conditionAdapter
        actionAdapter = RecommendActionAdapter(recomCallback)

        // 初始化 action
        initActionRv()

        // 初始化 condition
        lifecycleScope.launchWhenStarted {
            viewModel.editScene.collect {
                // Every emission is treated as a NormalScene; another type throws here.
                it as NormalScene
                // With no conditions, one placeholder with entityType 99 is shown so the list is
                // never empty.
                it.conditions.let { conditions ->
                    conditionAdapter.submitList(
                        if (conditions.isNullOrEmpty()
                        ) {
                            listOf(
                                // placeholder item shown when there are no conditions
                                SceneCondition().apply {
                                    entityType = 99
                                }
                            )
                        } else it.conditions
                    )
                }
                // Null actions are shown as an empty list.
                it.actions.let { actions ->
                    actionAdapter.submitList(actions ?: emptyList())
                }
            }
        }
    }

    private fun showContentLoading() {
        binding.nslRecommendContent.visibility = View.GONE
        binding.appbar.visibility = View.GONE
        binding.btnAddRecommend.visibility = View.GONE
        ProgressUtils.showLoadingViewFullPage(this)
    }


    private fun hideContentLoading(resultSuccess: Boolean) {
        ProgressUtils.hideLoadingViewFullPage()
        if (resultSuccess) {
            binding.nslRecommendContent.visibility = View.VISIBLE
            binding.appbar.visibility = View.VISIBLE
            binding.btnAddRecommend.visibility = View.VISIBLE
            binding.llLoadFailedLayer.visibility = View.GONE
        } else {
            binding.appbar.visibility = View.GONE
            binding.nslRecommendContent.visibility = View.GONE
            binding.btnAddRecommend.visibility = View.GONE
            binding.llLoadFailedLayer.visibility = View.VISIBLE
        }
    }

    private fun initActionRv() {
        binding.rvAction.adapter = actionAdapter
    }

    private fun showBottomDialog() {
        val unLike =
            getString(R.string.scene_un_interest)
        TYCommonActionSheet.Builder(this).setOptions(listOf(unLike),
            object : ITYCommonActionSheet.OnSelectListener {
                override fun onSelect(actionSheet: ITYCommonActionSheet, index: Int, option: CharSequence) {
                    // The sheet has one option, so any selection marks the scene as not
                    // interesting.
                    viewModel.unlikeRecommendScene(source)
                    viewModel.recommendScene.value?.let { recomScene ->
                        RecommendAnalysisUtil.recommendDetailUnlike(recomScene, source, viewModel.getServiceStatus())
                    }
                }
            }).show()
    }

    private fun sendMessageToHomeDevice() {
        // Only screens opened from the home device list remove the recommendation there, using the
        // String id they were opened with.
        if ("home_device" == intent.getStringExtra(EXTRA_RECOMMEND_SOURCE)) {
            FamilyHomeDataManager.getInstance()
                .deleteRecommendScene(intent.getStringExtra(EXTRA_RECOMMEND_STRING_ID))
        }
    }

    /**
     * After a purchase page returns, the service status is reloaded whatever the result code, so
     * serviceStatusMap reflects a purchase made there.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            EXTERNAL_MOBILE_SERVICE_REQ_CODE -> {
                viewModel.loadServiceStatus("mobileVoiceSend")
            }

            EXTERNAL_SMS_SERVICE_REQ_CODE -> {
                viewModel.loadServiceStatus("smsSend")
            }
        }
    }

    /**
     * The edit state is cleared on every finish, including back, save and not-interested exits.
     */
    override fun finish() {
        viewModel.clearEdit()
        super.finish()
    }

    override fun initSystemBarColor() {
        UIUtil.transparentSystemBar(this)
    }
}
