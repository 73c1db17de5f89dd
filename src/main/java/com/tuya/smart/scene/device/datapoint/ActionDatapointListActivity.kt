/*
 * Lets the user choose datapoint functions of one device or group for a scene action, either
 * building new actions or editing the one passed in. `launchActionDatapointList` packs the device
 * id, type name, action and index into the intent; `onCreate` reads them, asks the view model to
 * load the list, and collects three view-model flows that drive the dialogs. Step-capable
 * functions go through `showStepCapacityDialog` and then `showStepValueListDialog`, which write
 * the chosen step into the bean and back into the view model. `onNextClick` turns the view model's
 * `executorPropertyMap` into `SceneAction` tasks, saves them with `actionIndex` and returns
 * `RESULT_OK`. In edit mode a confirmed dialog saves at once, and cancelling or dismissing a
 * dialog finishes the activity.
 */
package com.tuya.smart.scene.device.datapoint

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.extensions.createDpTask
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.device.databinding.ActionDatapointListActivityBinding
import com.tuya.smart.scene.device.datapointdetail.DeviceActionDetailBean
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.DeviceStepType
import com.tuya.smart.scene.model.constant.DeviceType
import com.tuya.smart.uispecs.component.shortcutview.api.ShortcutDialogUtil
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/**
 * Presentation Layer: 智能功能选择
 */
@AndroidEntryPoint
class ActionDatapointListActivity : Hilt_ActionDatapointListActivity() {

    /**
     * Holds the state shared by every dialog and by onNextClick: the executor, extra and display
     * maps keyed per chosen function.
     */
    private val viewModel: ActionDatapointListViewModel by viewModels()

    private lateinit var binding: ActionDatapointListActivityBinding

    private var deviceId: String? = null
    /**
     * May be promoted to GROUP_DEVICE in onCreate when an edited action points at a group.
     */
    private var deviceType = DeviceType.COMMON_DEVICE
    private var sceneAction: SceneAction? = null
    /**
     * Read from the intent with -1 as the default and handed unchanged to saveActions.
     */
    private var actionIndex: Int? = null
    /**
     * True only when the intent carried a SceneAction; it switches every dialog to save-on-confirm
     * and finish-on-cancel or finish-on-dismiss.
     */
    private var isEdit = false

    companion object {

        private const val EXTRA_DEVICE_ID = "extra_device_id"
        private const val EXTRA_DEVICE_TYPE = "extra_device_type"

        /**
         * 编辑场景时需要
         */
        private const val EXTRA_SCENE_ACTION = "extra_scene_action"
        private const val EXTRA_ACTION_INDEX = "extra_action_index"

        /**
         * 启动设备的功能点列表
         *
         * @param context 上下文。
         * @param deviceId 设备id
         * @param deviceType 设备类型
         * @param actionIndex 执行动作的index
         */
        fun launchActionDatapointList(
            context: Context,
            deviceId: String? = "",
            deviceType: DeviceType = DeviceType.COMMON_DEVICE,
            actionIndex: Int? = null,
            sceneAction: SceneAction? = null,
            resultLauncher: ActivityResultLauncher<Intent>? = null,
        ) {
            val intent = Intent(context, ActionDatapointListActivity::class.java)
            intent.putExtra(EXTRA_DEVICE_ID, deviceId)
            // The enum is passed by name and parsed back with DeviceType.valueOf, so both sides
            // must use the same enum constants.
            intent.putExtra(EXTRA_DEVICE_TYPE, deviceType.name)
            intent.putExtra(EXTRA_SCENE_ACTION, sceneAction)
            // A null index is read back by getIntExtra as the -1 default.
            intent.putExtra(EXTRA_ACTION_INDEX, actionIndex)

            // Only a launcher lets the caller receive the RESULT_OK set in onNextClick; a plain
            // startActivity delivers no result.
            if (resultLauncher != null) {
                resultLauncher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActionDatapointListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        deviceId = intent.getStringExtra(EXTRA_DEVICE_ID)
        // A missing extra falls back to COMMON_DEVICE, while a name that is not in the enum makes
        // valueOf throw.
        deviceType =
            intent.getStringExtra(EXTRA_DEVICE_TYPE)?.let { DeviceType.valueOf(it) } ?: DeviceType.COMMON_DEVICE
        sceneAction = intent.getSerializableExtra(EXTRA_SCENE_ACTION) as SceneAction?
        if (null != sceneAction) {
            // An edited action with the group executor, or one on a group of the home (a group's
            // step or toggle action keeps another executor), is a group device; other actions keep
            // the type passed in the intent.
            if (sceneAction!!.getActionExecutor() == "deviceGroupDpIssue" ||
                sceneAction!!.entityId?.toLongOrNull()?.let { DeviceUtil.getGroupDevice(it) } != null
            ) {
                deviceType = DeviceType.GROUP_DEVICE
            }
        }
        // An absent or null index becomes -1 here.
        actionIndex = intent.getIntExtra(EXTRA_ACTION_INDEX, -1)
        isEdit = sceneAction != null

        binding.toolbar
            .setTitle(com.tuya.smart.scene.device.R.string.ty_smart_scene_choose_func)
            .addBackAction {
                finish()
            }.addRightAction(
                ToolbarBean(
                    ToolbarActionType.Text,
                    com.tuya.smart.scene.device.R.string.next,
                    TextType.Bold,
                ) { onNextClick() }
            )

        // A row tap goes to the view model, which answers on showStepDialog with whether the step
        // choice dialog is needed.
        val adapter = DatapointListAdapter {
            viewModel.needShowStepCapacityDialog(it)
        }
        binding.rvDatapoint.adapter = adapter
        // With no item animator, rows changed by refreshList update without change animations.
        binding.rvDatapoint.itemAnimator = null

        // Without a device id nothing is loaded and the list stays empty.
        deviceId?.also {
            viewModel.loadDatapointList(sceneAction, it, deviceType)
        }

        // Runs on every list emission; in edit mode the first bean flagged isHasEdit opens its
        // dialog automatically, so editing lands straight on the saved function.
        lifecycleScope.launchWhenStarted {
            viewModel.deviceActionDataList.collect {
                adapter.submitList(it)
                if (isEdit) {
                    for (actionBean in it) {
                        if (actionBean.isHasEdit) {
                            viewModel.needShowStepCapacityDialog(actionBean)
                            break
                        }
                    }
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            // The pair's first value picks the path: true opens the regular/turn up/turn down
            // chooser, false asks the view model for the plain detail, which comes back through
            // dpDialogBean.
            viewModel.showStepDialog.collect {
                if (null != it) {
                    if (it.first) {
                        showStepCapacityDialog(it.second)
                    } else {
                        viewModel.showDpDetail(it.second)
                    }
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.dpDialogBean.collect {
                if (null != it) {
                    // The detail dialog shows a single tab built from the bean's content.
                    val viewPagerBeanList = listOf(it.contentViewPagerBean)
                    val dialog = ShortcutDialogUtil.showBottomTabDialog(
                        this@ActionDatapointListActivity,
                        viewPagerBeanList, object :
                            FamilyDialogUtils.SingleChooseConfirmAndCancelListener {
                            override fun onChoose(value: Any?) {

                            }

                            // A null value changes nothing; otherwise chooseDp records the choice,
                            // and in edit mode onNextClick saves and finishes right away.
                            override fun onConfirm(value: Any?): Boolean {
                                if (value != null) {
                                    viewModel.chooseDp(value, it)
                                    if (isEdit) {
                                        onNextClick()
                                    }
                                }
                                return true
                            }

                            override fun onCancel(value: Any?): Boolean {
                                if (isEdit) {
                                    finish()
                                }
                                return true
                            }
                        })
                    // In edit mode any dismissal, including after a confirm, ends the activity.
                    dialog?.setOnDismissListener { dialog ->
                        if (isEdit) {
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Set to true once a row of the step chooser is picked, so that chooser's dismiss listener
     * does not finish the activity while a follow-up dialog is opening.
     */
    var mIsContinueChooseStepValue: Boolean = false
    /**
     * Builds the chooser rows: the regular row always, a turn up row only if the high step list is
     * non-empty, and a turn down row only if the low step list is non-empty.
     */
    internal fun showStepCapacityDialog(actionDetailBean: DeviceActionDetailBean) {
        val valueList = ArrayList<String?>()
        val simpleValue = "${resources.getString(com.tuya.smart.scene.device.R.string.ty_scene_regular)}${actionDetailBean.getFunctionName()}"
        valueList.add(simpleValue)
        // Only the first action data is consulted; a null or empty list throws here.
        val actionData = actionDetailBean.getDeviceActionDataList()!![0]!!
        var hasHighStep = false
        if (actionData.getStepHighDpProperty() != null && actionData.getStepHighDpProperty().value != null && (actionData.getStepHighDpProperty().value as List<Int?>).isNotEmpty()) {
            val highValue =
                "${resources.getString(com.tuya.smart.scene.device.R.string.ty_scene_turn_up)}${actionDetailBean.getFunctionName()}"
            valueList.add(highValue)
            hasHighStep = true
        }
        if (actionData.getStepLowDpProperty() != null && actionData.getStepLowDpProperty().value != null && (actionData.getStepLowDpProperty().value as List<Int?>).isNotEmpty()) {
            val lowValue =
                "${resources.getString(com.tuya.smart.scene.device.R.string.ty_scene_turn_down)}${actionDetailBean.getFunctionName()}"
            valueList.add(lowValue)
        }
        val dialog: Dialog? = FamilyDialogUtils.showBottomChooseDialog(
            this,
            "",
            "",
            valueList.toTypedArray<String?>(),
            object : FamilyDialogUtils.SingleChooseListener {
                override fun onChoose(which: Int) {
                    mIsContinueChooseStepValue = true
                    // Without a turn up row, the rows after the regular one are shifted so row 1
                    // opens the low step dialog.
                    when (if (which >= 1 && !hasHighStep) which + 1 else which) {
                        0 -> viewModel.showDpDetail(actionDetailBean)
                        1 -> {
                            // Preselects the saved step when the saved direction matches, else -1.
                            val checked = constructChecked(actionDetailBean, DeviceStepType.HIGH)
                            showStepValueListDialog(
                                valueList[which]!!,
                                actionDetailBean.deviceActionDataList[0]!!.stepHighDpProperty.value,
                                checked,
                                DeviceStepType.HIGH,
                                actionDetailBean
                            )
                        }
                        2 -> {
                            val checked = constructChecked(actionDetailBean, DeviceStepType.LOW)
                            showStepValueListDialog(
                                valueList[which]!!,
                                actionDetailBean.deviceActionDataList[0]!!.stepLowDpProperty.value,
                                checked,
                                DeviceStepType.LOW,
                                actionDetailBean
                            )
                        }
                    }
                }

                // Cancelling in edit mode ends the activity without saving.
                override fun onCancelClick() {
                    if (isEdit) {
                        finish()
                    }
                }
            })
        // Finishes only if no row was picked, because a picked row opens another dialog.
        dialog?.setOnDismissListener { dialog ->
            if (isEdit && !mIsContinueChooseStepValue) {
                finish()
            }
        }
    }

    /**
     * Returns the position of the saved step in the requested direction's list, or -1 when the
     * saved type differs or no value matches. Example: high list [10, 20, 30], saved type HIGH,
     * step 20 gives 1; with a saved type of LOW the same call gives -1.
     */
    private fun constructChecked(
        actionDetailBean: DeviceActionDetailBean,
        valueType: DeviceStepType
    ): Int {
        when (valueType) {
            DeviceStepType.HIGH -> {
                if (actionDetailBean.deviceActionDataList[0]!!.type == DeviceStepType.HIGH.type) {
                    val highStepList = actionDetailBean.deviceActionDataList[0]!!.stepHighDpProperty.value as List<Int>
                    for ((index, value) in highStepList.withIndex()) {
                        if (null != value && null != actionDetailBean.deviceActionDataList[0]!!.step && value == actionDetailBean.deviceActionDataList[0]!!.step) {
                            return index
                        }
                    }
                }
            }
            DeviceStepType.LOW -> {
                if (actionDetailBean.deviceActionDataList[0]!!.type == DeviceStepType.LOW.type) {
                    val lowStepList = actionDetailBean.deviceActionDataList[0]!!.stepLowDpProperty.value as List<Int>
                    for ((index, value) in lowStepList.withIndex()) {
                        if (null != value && null != actionDetailBean.deviceActionDataList[0]!!.step && value == actionDetailBean.deviceActionDataList[0]!!.step) {
                            return index
                        }
                    }
                }
            }
            else -> {}
        }
        return -1
    }

    /**
     * Each step is shown as a percentage label, so [10, 20] becomes rows "10%" and "20%", and the
     * row order matches the steps list.
     */
    private fun showStepValueListDialog(titlePrefix: String, steps: List<Int?>, checked: Int, valueType: DeviceStepType, actionDetailBean: DeviceActionDetailBean) {
        val valueList = ArrayList<String?>()
        for (step in steps) {
            valueList.add("$step%")
        }
        val saveString = getString(com.tuya.smart.scene.device.R.string.save)
        val cancelString: String = getString(com.tuya.smart.scene.device.R.string.ty_cancel)
        val dialog: Dialog? = FamilyDialogUtils.showSingleChooseDialog(
            this,
            "",
            titlePrefix,
            valueList.toTypedArray<String?>(),
            checked,
            saveString,
            cancelString,
            true,
            true,
            object : FamilyDialogUtils.SingleChooseConfirmAndCancelListener {
                override fun onChoose(value: Any?) {

                }

                override fun onConfirm(value: Any?): Boolean {
                    if (value != null) {
                        // The dialog reports the chosen row as a value whose string is its index;
                        // that index selects both the step and its label.
                        actionDetailBean.deviceActionDataList[0]!!.step = steps[value.toString().toInt()] as Int
                        when (valueType) {
                            DeviceStepType.LOW -> {
                                actionDetailBean.deviceActionDataList[0]!!.type = DeviceStepType.LOW.type
                                // The shown value combines the direction text with the label, e.g.
                                // the turn down text followed by "20%".
                                actionDetailBean.currentValue = "${resources.getString(com.tuya.smart.scene.device.R.string.ty_scene_turn_down)}${valueList[value.toString().toInt()]}"
                            }
                            DeviceStepType.HIGH -> {
                                actionDetailBean.deviceActionDataList[0]!!.type = DeviceStepType.HIGH.type
                                actionDetailBean.currentValue = "${resources.getString(com.tuya.smart.scene.device.R.string.ty_scene_turn_up)}${valueList[value.toString().toInt()]}"
                            }
                            else -> {}
                        }
                        // The bean is updated first so that the view model stores its step
                        // executor property and the list row shows the new value.
                        viewModel.putStepExecutorProperty(actionDetailBean)
                        viewModel.refreshList(actionDetailBean)
                        if (isEdit) {
                            onNextClick()
                        }
                    }
                    return true
                }

                override fun onCancel(value: Any?): Boolean {
                    if (isEdit) {
                        finish()
                    }
                    return true
                }

            })
        // Any dismissal in edit mode ends the activity.
        dialog?.setOnDismissListener { dialog ->
            if (isEdit) {
                finish()
            }
        }
    }

    // datapoint execute
    internal fun onNextClick() {
        // Builds one SceneAction for each entry of the view model's executor map; an empty map
        // leads to the toast below.
        val tasks: MutableList<SceneAction> = ArrayList()

        viewModel.executorPropertyMap.entries.forEach {
            // Executor priority is dpStep, then toggle, then group or plain dpIssue.
            val hasStepProperty = viewModel.hasStepFeatureForExecutorProperty(it.value)

            var hasToggle = false

            val executorNew = LinkedHashMap<String, Any>()

            it.value.entries.forEach { item ->
                executorNew[item.key] = item.value
                // Any property value whose text is "toggle" marks the action as a toggle.
                if (TextUtils.equals(item.value.toString(), "toggle")) {
                    hasToggle = true
                }
            }

            // Edit mode overwrites the passed action in place; here a group only gets
            // deviceGroupDpIssue when it has neither a step nor a toggle.
            if (isEdit) {
                sceneAction!!.executorProperty = executorNew
                sceneAction!!.actionExecutor = if (hasStepProperty) "dpStep" else if (hasToggle) "toggle" else if (deviceType == DeviceType.GROUP_DEVICE) "deviceGroupDpIssue" else "dpIssue"
            } else {

                // New mode builds a fresh action per entry; for a group the entity id, name and
                // icon come from the group lookup, and the executor is forced to
                // deviceGroupDpIssue even after step or toggle.
                sceneAction = createDpTask(deviceId, executorNew)
                sceneAction?.apply {
                    actionExecutor =
                        if (hasStepProperty) "dpStep" else if (hasToggle) "toggle" else "dpIssue"
                    if (deviceType == DeviceType.GROUP_DEVICE) {
                        entityId = deviceId
                        val tuyaSmartDeviceGroup =
                            DeviceUtil.getGroupDevice(deviceId!!.toLong())
                        if (tuyaSmartDeviceGroup != null) {
                            entityName = tuyaSmartDeviceGroup.name
                            devIcon = tuyaSmartDeviceGroup.iconUrl
                        }
                        actionExecutor = "deviceGroupDpIssue"
                    }
                }
            }


            // Merges extra properties: non-null old entries are kept and the view model's entries
            // for this key overwrite matching keys, so old {a:1} and new {a:2, b:3} give {a:2,
            // b:3}.
            if (viewModel.extraPropertyMap.containsKey(it.key)) {
                sceneAction?.apply {
                    val extraMapOld =
                        LinkedHashMap<String, Any>()
                    extraProperty?.entries?.forEach {
                        it.value?.apply {
                            extraMapOld[it.key] = this
                        }
                    }
                    val extraMapNew =
                        viewModel.extraPropertyMap[it.key] as? MutableMap<String, Any>
                    extraMapNew?.entries?.forEach {
                        extraMapOld[it.key] = it.value
                    }
                    extraProperty = extraMapOld
                }
            }
            // Replaces the display map of the action with the one stored for this key.
            if (viewModel.actionMapMap.containsKey(it.key)) {
                sceneAction?.apply {
                    this.actionDisplayNew = viewModel.actionMapMap[it.key]
                }
            }

            sceneAction?.apply {
                tasks.add(this)
            }
        }

        // Nothing chosen: a toast is shown, and the activity stays open without a result.
        if (tasks.isEmpty()) {
            UIUtil.showToast(
                this,
                getString(com.tuya.smart.scene.device.R.string.ty_scene_please_select_function)
            )
            return
        }
        // Saves all tasks at the given index, then reports success to the caller.
        viewModel.saveActions(tasks, actionIndex)

        setResult(Activity.RESULT_OK)
        finish()
    }
}
