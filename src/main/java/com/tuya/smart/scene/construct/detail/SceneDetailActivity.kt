/*
 * Shows one scene for viewing, editing or creating. onCreate reads the scene id, source and panel
 * device id from the intent, asks SceneDetailViewModel to load the scene, and adds the condition
 * and action fragments. It then collects the view model's flows for scene detail, name updates,
 * zigbee validation, save, change and delete results. User input (the toolbar or bottom save
 * button, the extension-info screen result, cancel or back) becomes validateSaveScene or a view
 * model call, and the answers return through those flows to drive toasts, dialogs, analytics
 * events and finishing. The isNameGenerated flag and the companion handler link the detail
 * collector to the name-update collector.
 */
package com.tuya.smart.scene.construct.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.base.bean.SmartSceneBean
import com.tuya.smart.scene.business.extensions.effectiveTime
import com.tuya.smart.scene.business.extensions.generateTitle
import com.tuya.smart.scene.business.extensions.isLocal
import com.tuya.smart.scene.business.service.SceneEventAction
import com.tuya.smart.scene.business.service.autoAction
import com.tuya.smart.scene.business.service.createZigbee
import com.tuya.smart.scene.business.service.editAuto
import com.tuya.smart.scene.business.service.sceneAction
import com.tuya.smart.scene.business.service.sceneDelete
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.CovertCompatUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.SceneDetailActivityBinding
import com.tuya.smart.scene.construct.extension.SceneExtensionInfoActivity
import com.tuya.smart.scene.construct.widget.DefaultPadStyleAdapter
import com.tuya.smart.scene.construct.zigbee.SceneZigbeeValidateDialogFragment
import com.tuya.smart.scene.construct.zigbee.SceneZigbeeValidateResultDialogFragment
import com.tuya.smart.scene.core.generateActionAndConditionDeviceId
import com.tuya.smart.scene.core.generateBuryingPointData
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.ConditionMatch
import com.tuya.smart.scene.model.constant.PanelType
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.constant.SceneValidateType
import com.tuya.smart.scene.model.constant.specialConditionTypeArray
import com.tuya.smart.scene.model.device.SceneValidateResultBean
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.scene.model.result.succeeded
import com.tuya.smart.widget.common.toast.api.TYCommonToastStyleEnum
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import com.tuyasmart.stencil.base.activity.PadStyleAdapter
import com.tuyasmart.stencil.utils.ActivityUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SceneDetailActivity : Hilt_SceneDetailActivity() {

    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes; every flow
     * collected in onCreate comes from it.
     */
    private val viewModel: SceneDetailViewModel by viewModels()
    private lateinit var binding: SceneDetailActivityBinding
    /**
     * Set in onCreate from the intent extras, or empty when absent; a blank id means a new scene
     * is being created, which decides the save button, the analytics source and the post-save
     * path.
     */
    private lateinit var sceneId: String
    /**
     * Compared against "createBizScene", "createAuto" and "createAutoWithCondition" to choose how
     * saving ends.
     */
    private lateinit var source: String
    private lateinit var panelDevId: String

    /**
     * Created on the first show signal and then reused; dismissed on a hide signal or when a
     * validation result arrives.
     */
    private var zigbeeValidateDialog: SceneZigbeeValidateDialogFragment? = null

    /**
     * Registered in initActivityResult and handed to SceneExtensionInfoActivity from both the
     * more-settings button and the unnamed-scene branch of validateSaveScene.
     */
    private lateinit var editExtensionResult: ActivityResultLauncher<Intent>

    companion object {
        private const val EXTRA_SCENE_ID = "extra_scene_id"
        private const val EXTRA_SOURCE = "extra_source"
        private const val EXTRA_PANEL_DEV_ID = "extra_panel_devId"
        // Kept on the companion so onDestroy can cancel the delayed rename posted by the
        // name-update collector.
        private var handler: Handler? = null
        // Does nothing unless RelationUtil.hasAdminPermission returns true. Null arguments are
        // stored as null extras, which onCreate reads back as empty strings. Only the
        // "createBizScene" source is started for a result (request code 0 when none is given), so
        // the saved scene can be returned; the cast yields null when context is not an Activity.
        fun launchSceneDetail(context: Context, sceneId: String? = null, source: String? = null, devId: String? = null, requestCode: Int? = null) {
            if (RelationUtil.hasAdminPermission(context)) {
                val intent = Intent(context, SceneDetailActivity::class.java)
                    .apply {
                        putExtra(EXTRA_SCENE_ID, sceneId)
                        putExtra(EXTRA_SOURCE, source)
                        putExtra(EXTRA_PANEL_DEV_ID, devId)
                    }
                if (source == "createBizScene") {
                    ActivityUtils.startActivityForResult(context as? Activity, intent, requestCode?:0, 0, false)
                } else {
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * Must run in onCreate, because activity result launchers have to be registered before the
     * activity reaches STARTED. Non-OK results are ignored. The auto-close flag is checked first,
     * so if both flags are true the scene is saved, not deleted. Deletion skips validation.
     */
    private fun initActivityResult() {
        editExtensionResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    if (it.data?.getBooleanExtra(
                            "REQUEST_IS_NEED_AUTO_CLOSE",
                            false
                        ) == true
                    ) {
                        validateSaveScene()
                    } else if (it.data?.getBooleanExtra(
                            "REQUEST_IS_EDIT_DELETE",
                            false
                        ) == true
                    ) {
                        viewModel.deleteScene(isDeleteWithValidate = false)
                    }
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SceneDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root, ViewGroup.LayoutParams(-1, -1))
        initActivityResult()
        // orEmpty keeps these lateinit fields initialized even when the activity is started
        // without extras.
        sceneId = intent.extras?.getString(EXTRA_SCENE_ID).orEmpty()
        source = intent.extras?.getString(EXTRA_SOURCE).orEmpty()
        panelDevId = intent.extras?.getString(EXTRA_PANEL_DEV_ID).orEmpty()
        // Starts loading; the scene reaches the UI only through the sceneDetail collector below.
        viewModel.loadSceneDetail(sceneId, source, panelDevId)
        binding.toolbar
            .hideTitleBarLine()
            .addLeftAction(ToolbarBean(ToolbarActionType.Text, R.string.cancel) {
                // Cancel goes through onBackPressed, so unsaved changes trigger the confirm dialog
                // instead of closing at once.
                onBackPressed()
            })

        // Existing scenes save from the toolbar; new scenes use the bottom button instead.
        // Example: sceneId "" gives no toolbar save and a visible btnSave.
        if (sceneId.isNotBlank()) {
            binding.toolbar.addRightAction(ToolbarBean(ToolbarActionType.Text, R.string.save, TextType.Bold) {
                validateSaveScene()

            })
        }
        binding.btnSave.isGone = sceneId.isNotBlank()
        binding.ivMoreSetting.setOnClickListener {
            SceneExtensionInfoActivity.launchExtensionInfoActivity(this, false, true, editExtensionResult)
        }
        binding.btnSave.setOnClickListener {
            validateSaveScene()
        }
        supportFragmentManager
            .beginTransaction()
            .setReorderingAllowed(true)
            .add(R.id.fcv_detail_condition, SceneDetailConditionFragment())
            .commit()
        supportFragmentManager
            .beginTransaction()
            .setReorderingAllowed(true)
            .add(R.id.fcv_detail_action, SceneDetailActionFragment())
            .commit()
        // launchWhenStarted pauses this collection while the activity is stopped.
        lifecycleScope.launchWhenStarted {
            viewModel.sceneDetail.collect {
                if (!isFinishing) {
                    it?.let { normalScene ->
                        if (normalScene.name.isNullOrBlank() && !isNameGenerated) {
                            // An unnamed scene gets a title generated from its content. Only when
                            // the generator returns nothing is the default one-click text used and
                            // isNameGenerated set, which lets the name-update collector later swap
                            // in a generated title. The name is pushed back through
                            // updateSceneExtCondition with the current sticky flag and match type
                            // kept, and the else branch shows it once the scene comes back with a
                            // name.
                            var name = generateTitle(this@SceneDetailActivity, normalScene)
                            if (name.isNullOrEmpty()) {
                                name = resources.getString(R.string.ty_scene_new_one_click_excute)
                                isNameGenerated = true
                            }
                            viewModel.updateSceneExtCondition(
                                sceneName = name,
                                showTop = viewModel.sceneDetail.value?.isStickyOnTop,
                                conditionMatch = ConditionMatch.getByValue(viewModel.sceneDetail.value?.matchType)

                            )
                        } else {
                            binding.tvSceneName.text = normalScene.name
                            binding.tvEffectiveTime.text = effectiveTime(normalScene, this@SceneDetailActivity)
                            // The effective-time row is only ever made visible here, never hidden
                            // again.
                            if (!binding.tvEffectiveTime.text.isNullOrEmpty()) {
                                binding.tvEffectiveTime.visibility = View.VISIBLE
                            }
                        }
                        // Local tip for local scenes whose panel type is NOT_ALL_DEVICES; when the
                        // scene is also a local linkage, the block below overwrites the text. The
                        // spacer copies the effective-time visibility so it only appears between
                        // two visible rows.
                        if (normalScene.isLocal()
                            && normalScene.panelType == PanelType.NOT_ALL_DEVICES.ordinal
                        ) {
                            binding.tvLocalTip.text = getString(R.string.scene_local_manual)
                            binding.tvLocalTip.visibility = View.VISIBLE
                            binding.viewEffectiveTipSpace.visibility =
                                binding.tvEffectiveTime.visibility
                        }
                        if (normalScene.isLocalLinkage) {
                            binding.tvLocalTip.text = getString(R.string.scene_local_smart)
                            binding.tvLocalTip.visibility = View.VISIBLE
                            binding.viewEffectiveTipSpace.visibility =
                                binding.tvEffectiveTime.visibility
                        }
                        // Re-set on every emission, so the info dialog text follows the latest
                        // scene's isLocalLinkage.
                        binding.tvLocalTip.setOnClickListener {
                            val res =
                                if (normalScene.isLocalLinkage) R.string.scene_local_smart_info else R.string.scene_local_manual_info
                            UIUtil.showTintDialog(this@SceneDetailActivity, getString(res))
                        }
                    }
                }
            }
        }
        // Uses launch rather than launchWhenStarted, so name updates are handled even while
        // stopped. It acts only on success after a placeholder name was used. It returns early
        // when the saved name is non-blank and differs from the placeholder text, meaning a real
        // name is already in place. Otherwise a title is generated from the returned scene and
        // applied 50 ms later on the main looper.
        lifecycleScope.launch {
            viewModel.nameUpdateEvent.collect {
                if (it.succeeded && isNameGenerated) {
                    if (!it.data?.name.isNullOrBlank() && resources.getString(R.string.ty_scene_new_one_click_excute) != it.data?.name) {
                        return@collect
                    }
                    val generateName = generateTitle(this@SceneDetailActivity, it.data!!)
                    handler = Handler(Looper.getMainLooper())
                    handler?.postDelayed({
                        viewModel.updateSceneExtCondition(sceneName = generateName)
                    }, 50)
                }
            }
        }
        // first chooses show or hide; second and third are used only when the dialog is first
        // built, so later show signals reuse the original arguments.
        lifecycleScope.launchWhenStarted {
            viewModel.showZigbeeValidateDialog.collect {
                if (it.first) {
                    if (zigbeeValidateDialog == null) {
                        zigbeeValidateDialog = SceneZigbeeValidateDialogFragment.newInstance(it.second, it.third)
                    }
                    zigbeeValidateDialog?.show(supportFragmentManager, SceneZigbeeValidateDialogFragment::class.java.name)
                } else {
                    zigbeeValidateDialog?.dismiss()
                }
            }
        }
        // For "createBizScene" a successful save sets the converted SmartSceneBean as the result
        // before any finish below. The analytics map is sent for every emission, including
        // Loading, with a status only on error with a message or on success.
        lifecycleScope.launchWhenStarted {
            viewModel.saveResult.collect {
                if (source == "createBizScene" && it.succeeded) {
                    val intent = Intent()
                    val smartSceneBean = SmartSceneBean(
                        CovertCompatUtil.normalSceneToSceneBean(it.data as NormalScene?, true)
                    )
                    intent.putExtra("SmartSceneBean", smartSceneBean)
                    setResult(Activity.RESULT_OK, intent)
                }

                val map = linkedMapOf<String, Any?>()
                (it.data as? NormalScene)?.let { scene ->
                    scene.generateActionAndConditionDeviceId()?.let {
                        map["actionThingId"] = it.first
                        map["conditionThingId"] = it.second
                        // The page source follows whether sceneId was empty at launch, not the
                        // saved scene's id.
                        map["source"] = if (sceneId.isEmpty()) "createPage" else "editPage"
                    }
                }
                // An error without a message gets no toast and no status in the event.
                if (it is Result.Error) {
                    val msg = it.exception.message
                    if (msg != null) {
                        map["status"] = "failed"
                        map["errorReason"] = msg
                        UIUtil.showToast(this@SceneDetailActivity, msg, TYCommonToastStyleEnum.ERROR)
                    }
                } else if ((it.data as? NormalScene)?.sceneType() == SceneType.SCENE_TYPE_AUTOMATION) {
                    map["status"] = "succ"
                    // A new automation asks whether to enable it before finishing; an edited one
                    // is reported through editAuto and finishes at once.
                    if (sceneId.isBlank()) {
                        showEnableAutomation((it.data as? NormalScene)?.id ?: "", it.data as? NormalScene)
                    } else {
                        if (sceneId.isNotBlank()) {
                            editAuto(this@SceneDetailActivity, (it.data as? NormalScene)?.id)
                        }
                        successFinish()
                    }
                } else if (it !is Result.Loading) {
                    sceneAction(
                        action = (if (sceneId.isBlank()) SceneEventAction.SCENE_EVENT_TYPE_ADD else SceneEventAction.SCENE_EVENT_TYPE_UPDATE).action,
                        result = true,
                        sceneId = (it.data as? NormalScene)?.id,
                        type = if ((it.data as? NormalScene)?.sceneType() == SceneType.SCENE_TYPE_AUTOMATION) "automation" else "manual"
                    )
                    createZigbee(true)
                    map["status"] = "succ"
                    successFinish()
                }
                AnalysisUtil.eventMap("ty_66snhg5vn637kltjiyctgf6tbyn1g00a", map)
            }
        }
        // Answers onBackPressed: null is ignored, true asks for confirmation, false closes without
        // asking.
        lifecycleScope.launchWhenStarted {
            viewModel.sceneChange.collect {
                it?.let { change ->
                    if (change) {
                        showCancelEdit()
                    } else {
                        finish()
                    }
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.validSceneResult.collect {
                // Null results are skipped; any showing progress dialog is dismissed before acting
                // on the result.
                val result: SceneValidateResultBean = it ?: return@collect
                zigbeeValidateDialog?.dismiss()

                if (result.type != SceneValidateType.TYPE_DELETE.type) {
                    val failTasks = result.failTasks
                    val successTasks = result.successTasks
                    // When no task reports success or failure, the scene is saved without a
                    // dialog. Otherwise the result dialog is shown. A delete-type validation
                    // always deletes.
                    if (failTasks.isNullOrEmpty() &&
                        successTasks.isNullOrEmpty()
                    ) {
                        viewModel.saveScene(isSaveWithValidate = false)
                    } else {
                        SceneZigbeeValidateResultDialogFragment().show(
                            supportFragmentManager,
                            SceneZigbeeValidateResultDialogFragment::class.java.name
                        )
                    }
                } else {
                    viewModel.deleteScene(isDeleteWithValidate = false)
                }
            }
        }
        // The delete event is reported for every emission, with result true only when data is
        // true; sceneDelete and the success toast plus finish follow only then.
        lifecycleScope.launchWhenStarted {
            viewModel.deleteResult.collect {
                sceneAction(
                    action = SceneEventAction.SCENE_EVENT_TYPE_DELETE.action,
                    result = it.data == true,
                    sceneId = sceneId,
                    type = if (viewModel.sceneDetail.value?.sceneType() == SceneType.SCENE_TYPE_AUTOMATION) "automation" else "manual"
                )
                if (it.data == true) {
                    sceneDelete(this@SceneDetailActivity, sceneId)
                }
                if (it is Result.Error) {
                    val msg = it.exception.message
                    if (msg != null) {
                        UIUtil.showToast(this@SceneDetailActivity, msg, TYCommonToastStyleEnum.ERROR)
                    }
                } else if (it.data == true) {
                    UIUtil.showToast(
                        this@SceneDetailActivity,
                        getString(R.string.ty_del_scene_succ),
                        TYCommonToastStyleEnum.SUCCESS
                    )
                    finish()
                }
            }
        }
    }

    /**
     * Each close path in this activity (successFinish, the cancel dialog, a finished delete, an
     * unchanged scene) passes here, so the view model's edit state is cleared first.
     */
    override fun finish() {
        viewModel.clearEdit()
        super.finish()
    }

    /**
     * Only the cancel side, which carries the "yes, cancel" text, finishes; the other choice is
     * given no listener here.
     */
    private fun showCancelEdit() {
        UIUtil.showConfirmDialog(
            this,
            getString(R.string.ty_scene_is_cancel_edit),
            cancelTextRes = R.string.ty_scene_is_cancel_yes,
            sureTextRes = R.string.ty_scene_is_cancel_no,
            cancelListener = {
                finish()
            }
        )
    }

    /**
     * The roles are swapped in the dialog: cancelListener carries the "yes" text and enables the
     * automation via switchEnable, then logs an event with taskNum set to the action count (three
     * actions give "3"). sureListener carries "no" and skips enabling. Both notify autoAction for
     * the two create sources and then finish with the success toast.
     */
    private fun showEnableAutomation(sId: String, bean: NormalScene?) {
        UIUtil.showConfirmDialog(
            this,
            getString(R.string.scene_create_auto_status_tip),
            cancelTextRes = R.string.scene_auto_status_yes,
            sureTextRes = R.string.scene_auto_status_no,
            cancelListener = {
                viewModel.switchEnable(sId)
                if (source == "createAuto") {
                    autoAction(sId)
                } else if (source == "createAutoWithCondition") {
                    autoAction(sId)
                }
                if (bean != null) {
                    val map = bean.generateBuryingPointData()
                    map["taskNum"] = "${bean.actions.size}"
                    AnalysisUtil.eventMap("ty_s5vo8xpnsysuepuedhsqhxa0mojlee5y", map)
                }
                successFinish()
            },
            sureListener = {
                if (source == "createAuto") {
                    autoAction(sId)
                } else if (source == "createAutoWithCondition") {
                    autoAction(sId)
                }
                successFinish()
            }
        )
    }

    /**
     * Used after every successful save; the toast is shown before finish clears the view model's
     * edit state.
     */
    private fun successFinish() {
        UIUtil.showToast(
            this,
            getString(R.string.save_success),
            TYCommonToastStyleEnum.SUCCESS
        )
        finish()
    }

    private fun validateSaveScene() {
        // Checks run in order and the first failing one shows its message and stops; a null scene
        // does nothing. Example: actions [delay] hit the "delay only" check before the "delay
        // last" check, and [device, delay] hit "delay last". An unnamed scene opens the extension
        // screen with its first flag set, and an OK result with the auto-close flag re-enters this
        // method.
        val saveScene = viewModel.sceneDetail.value
        saveScene?.let {
            val conditions = it.conditions ?: emptyList()
            val actions = it.actions ?: emptyList()
            val specialCondition = conditions.filter { condition ->
                specialConditionTypeArray.contains(condition.entityType)
            }
            when {
                conditions.isEmpty() -> {
                    UIUtil.showToast(this, getString(R.string.conditions_not_empty))
                }
                actions.isEmpty() -> {
                    UIUtil.showToast(this, getString(R.string.actions_not_empty))
                }
                // Under AND matching, more than one condition whose entity type is in
                // specialConditionTypeArray is rejected; with OR matching any number is allowed.
                it.matchType == ConditionMatch.MATCH_TYPE_AND.type && specialCondition.size > 1 -> {
                    UIUtil.showToast(
                        this,
                        getString(R.string.ty_scene_not_support_and_multi_condition)
                    )
                }
                it.name.isNullOrBlank() -> {
                    SceneExtensionInfoActivity.launchExtensionInfoActivity(
                        this,
                        true,
                        true,
                        editExtensionResult
                    )
                }
                actions.size == 1 && actions.first().actionExecutor == "delay" -> {
                    UIUtil.showToast(
                        this,
                        getString(R.string.scene_action_delay_only)
                    )
                }
                actions.lastOrNull()?.actionExecutor == "delay" -> {
                    UIUtil.showToast(
                        this,
                        getString(R.string.scene_action_delay_lastone)
                    )
                }
                hasSame(actions) -> {
                    UIUtil.showToast(
                        this,
                        getString(R.string.scene_action_delay_neighbour)
                    )
                }
                else -> {
                    viewModel.saveScene(isSaveWithValidate = false)
                }
            }
        }
    }

    /**
     * True when two neighbouring actions both have the given executor. Example: executors [a,
     * delay, delay, b] return true at index 2; [delay, a, delay] return false.
     */
    private fun hasSame(actions: List<SceneAction>, type: String = "delay"): Boolean {
        actions.forEachIndexed { index, sceneAction ->
            if (index > 0) {
                if (sceneAction.actionExecutor == type && actions[index - 1].actionExecutor == type) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Back never finishes directly; it asks the view model whether the scene changed, and the
     * sceneChange collector decides.
     */
    override fun onBackPressed() {
        viewModel.loadSceneChange()
    }

    override fun initSystemBarColor() {
        UIUtil.initSystemBarColor(
            this,
            ContextCompat.getColor(this, R.color.ty_theme_color_b1)
        )
    }

    override fun getCustomPadStyleAdapter(): PadStyleAdapter {
        return DefaultPadStyleAdapter()
    }

    /**
     * Set only when the default placeholder name was used; read by the detail and name-update
     * collectors and never reset.
     */
    private var isNameGenerated = false
    /**
     * Drops any pending delayed rename so it cannot reach the view model after the activity is
     * gone, then clears the shared companion handler.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler?.run {
            this.removeCallbacksAndMessages(null)
            handler = null
        }
    }
}
