/*
 * Backs the scene detail and edit screen. It loads the scene under edit into sceneDetail, builds
 * the condition and action choice lists, and passes edits, sorting, removals, deletion and saving
 * to injected use cases. Results reach the UI through StateFlows and through conflated channels
 * that keep only the newest value. Several methods read the current scene from _sceneDetail, so
 * they do nothing useful until loadSceneDetail has emitted one. When validation is requested, a
 * delete or save that involves ZigBee sub-devices can raise the validation dialog and publish a
 * validation result instead of a save or delete result.
 */
package com.tuya.smart.scene.construct.detail

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.business.extensions.ActionItem
import com.tuya.smart.scene.business.extensions.generateConstructActionList
import com.tuya.smart.scene.business.extensions.isZigbeeLocal
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.getSceneType
import com.tuya.smart.scene.core.domain.DeleteSceneUseCase
import com.tuya.smart.scene.core.domain.condition.LoadConditionAllUseCase
import com.tuya.smart.scene.core.domain.condition.LoadConditionItemUseCase
import com.tuya.smart.scene.core.domain.device.ValidateSceneParameters
import com.tuya.smart.scene.core.domain.device.ValidateSceneUseCase
import com.tuya.smart.scene.core.domain.edit.ClearEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.ExtConditionParams
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.LoadSceneChangeUseCase
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailUseCase
import com.tuya.smart.scene.core.domain.edit.NameUpdateEventUserCase
import com.tuya.smart.scene.core.domain.edit.RemoveActionUseCase
import com.tuya.smart.scene.core.domain.edit.RemoveConditionUseCase
import com.tuya.smart.scene.core.domain.edit.SaveEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.SortActionsUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateSceneExtConditionUseCase
import com.tuya.smart.scene.core.domain.extension.GenerateIconStyleUseCase
import com.tuya.smart.scene.core.domain.extension.LoadIconStyleUseCase
import com.tuya.smart.scene.core.domain.home.LoadSimpleSceneUseCase
import com.tuya.smart.scene.core.domain.home.SwitchAutomationParams
import com.tuya.smart.scene.core.domain.home.SwitchAutomationUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.ConditionItem
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.ConditionMatch
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.constant.SceneValidateType
import com.tuya.smart.scene.model.device.SceneValidateResultBean
import com.tuya.smart.scene.model.edit.PreCondition
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.getData
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import com.tuya.smart.scene.construct.detail.loadSceneDetail as loadSceneDetailFor
import com.tuya.smart.scene.construct.detail.updateEditCondition as updateEditConditionFor

/**
 * Dependencies come in through constructor injection. The use cases marked internal rather than
 * private can be reached by other code in the same module. nameUpdateEventUserCase is a plain
 * parameter that is used only once, to build nameUpdateEvent.
 */
class SceneDetailViewModel @Inject constructor(
    internal val loadEditSceneUseCase: LoadEditSceneUseCase,
    internal val updateEditSceneUseCase: UpdateEditSceneUseCase,
    private val clearEditSceneUseCase: ClearEditSceneUseCase,
    internal val loadSceneDetailUseCase: LoadSceneDetailUseCase,
    nameUpdateEventUserCase: NameUpdateEventUserCase,
    private val loadConditionAllUseCase: LoadConditionAllUseCase,
    internal val saveEditSceneUseCase: SaveEditSceneUseCase,
    private val deleteSceneUseCase: DeleteSceneUseCase,
    private val loadSimpleSceneUseCase: LoadSimpleSceneUseCase,
    internal val updateEditConditionUseCase: UpdateEditConditionUseCase,
    private val loadConditionItemUseCase: LoadConditionItemUseCase,
    private val updateSceneExtConditionUseCase: UpdateSceneExtConditionUseCase,
    private val generateIconStyleUseCase: GenerateIconStyleUseCase,
    private val switchAutomationUseCase: SwitchAutomationUseCase,
    internal val validateSceneUseCase: ValidateSceneUseCase,
    private val removeConditionUseCase: RemoveConditionUseCase,
    private val removeActionUseCase: RemoveActionUseCase,
    private val sortActionsUseCase: SortActionsUseCase,
    private val loadSceneChangeUseCase: LoadSceneChangeUseCase,
    private val loadIconStyleUseCase: LoadIconStyleUseCase
) : ViewModel() {

    /**
     * Gateway id that loadSceneDetail compares against the room's and the devices' gateway ids. It
     * stays null until a caller sets it, and TextUtils.equals counts two nulls as equal.
     */
    var gwId: String? = null


    /**
     * Starts loading all conditions as soon as the view model is created, keyed by the relation id
     * and the Fahrenheit setting. The use case's return value is not kept here.
     */
    init {
        viewModelScope.launch {
            loadConditionAllUseCase.invoke(Pair(RelationUtil.getRelationId(), ConfigUtil.isFahrenheit()))
        }
    }

    /**
     * Starts as Loading, so collectors see no outcome until a save path emits the save use case's
     * result here.
     */
    internal val _saveResult: MutableStateFlow<Result<NormalScene?>> =
        MutableStateFlow(Result.Loading)
    val saveResult: StateFlow<Result<NormalScene?>> = _saveResult

    /**
     * Conflated, so only the latest flag is held while nobody collects. receiveAsFlow hands each
     * value to a single collector.
     */
    private val _sceneChange: Channel<Boolean> = Channel(Channel.CONFLATED)
    val sceneChange: Flow<Boolean> = _sceneChange.receiveAsFlow()

    /**
     * Starts as Loading. deleteScene forwards every emission of the delete flow here, or an Error
     * when an offline ZigBee device blocks a manual scene's deletion.
     */
    internal val _deleteResult: MutableStateFlow<Result<Boolean>> =
        MutableStateFlow(Result.Loading)
    val deleteResult: StateFlow<Result<Boolean>> = _deleteResult

    /**
     * Seeded with the list for a non-manual scene. loadActionItemList regenerates it from the
     * loaded scene's type.
     */
    internal val _actionItemList: MutableStateFlow<List<ActionItem>> =
        MutableStateFlow(generateConstructActionList(false))
    val actionItemList: StateFlow<List<ActionItem>> = _actionItemList

    /**
     * Stays empty until loadConditionItemList receives its first Success.
     */
    internal val _conditionItemList = MutableStateFlow<List<ConditionItem>>(emptyList())
    val conditionItemList: StateFlow<List<ConditionItem>> = _conditionItemList

    /**
     * The flow is created once, while the view model is constructed. It is only exposed here and
     * is never collected inside this class.
     */
    val nameUpdateEvent: Flow<Result<NormalScene>> = nameUpdateEventUserCase.invoke(Unit)


    /**
     * Null until loadSceneDetail publishes a scene. deleteScene, saveScene, removeAction,
     * removeCondition and loadActionItemList all read it.
     */
    internal val _sceneDetail: MutableStateFlow<NormalScene?> = MutableStateFlow(null)
    val sceneDetail: StateFlow<NormalScene?> = _sceneDetail

    // Triple<Boolean, Int, String> 是否显示、校验类型、操作失败的SceneName
    internal val _showZigbeeValidateDialog: Channel<Triple<Boolean, Int, String>> =
        Channel(Channel.CONFLATED)
    /**
     * trySend on this conflated channel never suspends, so the dialog request is posted before the
     * validation call that follows it in deleteScene and saveScene.
     */
    val showZigbeeValidateDialog: Flow<Triple<Boolean, Int, String>> =
        _showZigbeeValidateDialog.receiveAsFlow()


    /**
     * Emitted after a ZigBee validation run. Its third value records whether a delete, a create or
     * an update triggered the run.
     */
    internal val _validSceneResult = MutableStateFlow<SceneValidateResultBean?>(null)
    val validSceneResult: StateFlow<SceneValidateResultBean?> = _validSceneResult


    /**
     * Note the argument order: sceneId, then panelDevId, then source. source is also compared with
     * each device's panelId below. Only Success results with non-null data reach _sceneDetail;
     * Loading and Error results are ignored.
     */
    fun loadSceneDetail(sceneId: String, source: String, panelDevId: String) {
        viewModelScope.launch {
            // A child launch, so the detail load runs alongside the collect below instead of
            // blocking it. Both are cancelled together with viewModelScope.
            launch { loadSceneDetailFor(sceneId, panelDevId, source) }
            loadEditSceneUseCase.invoke(Unit).collect { result ->
                when (result) {
                    is Result.Success -> {
                        // return@collect skips only this emission; collection continues for later
                        // ones.
                        val normalScene = result.data ?: return@collect
                        // Stays true unless one of the two checks below fails. When it is false,
                        // the scene's conditions are cleared before the scene is published.
                        var fieldCheckCondition = true


                        /**
                         * 兼容：切换网关展示
                         */
                        if (normalScene.isBoundForPanel && normalScene.room != null) {
                            // For a panel-bound scene, a room on another gateway drops the
                            // conditions. For example, a room gwId of "A" with gwId "B" sets the
                            // flag to false.
                            if (!TextUtils.equals(normalScene.room!!.gwId, this@SceneDetailViewModel.gwId)) {
                                fieldCheckCondition = false
                            }
                        }
                        /**
                         * 兼容：本地生效 含有非 该网关下设备，重新获取条件可满足型
                         */
                        if (normalScene.isBoundForPanel && normalScene.actions != null) {
                            // Stops at the first action whose device sits on panel source, under
                            // gateway gwId, and is flagged by PanelUtil.checkModelInvalid. Actions
                            // whose device DeviceUtil cannot find are skipped.
                            for (action in normalScene.actions!!) {
                                val bean = DeviceUtil.getDevice(action.entityId)
                                if (bean != null && TextUtils.equals(
                                        bean.panelId,
                                        source
                                    ) && TextUtils.equals(
                                        bean.gwId,
                                        this@SceneDetailViewModel.gwId
                                    ) && PanelUtil.checkModelInvalid(bean)
                                ) {
                                    fieldCheckCondition = false
                                    break
                                }
                            }
                        }
                        if (!fieldCheckCondition) {
                            // Clears the scene's own list in place, so the emitted object carries
                            // an empty condition list. A null list stays null.
                            normalScene.conditions?.clear()
                        }
                        _sceneDetail.emit(normalScene)
                    }

                    else -> {}
                }
            }
        }
    }


    /**
     * Runs the imported updateEditCondition function inside viewModelScope, so callers need not be
     * coroutines.
     */
    fun updateEditCondition(conditionType: Int) {
        viewModelScope.launch {
            updateEditConditionFor(conditionType)
        }
    }

    /**
     * Each Success from the use case rebuilds a fixed list; the result's data itself is not read.
     * Time frame and weather are always included. Air is added only when
     * ConfigUtil.isCountryChinese() returns true, and geofence only when isSupportGeofence is
     * true. For example, a non-Chinese config with geofence support gives time, weather, geofence.
     */
    fun loadConditionItemList(isSupportGeofence: Boolean) {
        viewModelScope.launch {
            loadConditionItemUseCase.invoke(Unit).collect { result ->
                when (result) {
                    is Result.Success -> {
                        val items: MutableList<ConditionItem> = mutableListOf()
                        val conditionItem1: ConditionItem = ConditionItem().apply {
                            conditionType = ConditionItem.CONDITION_TYPE_TIME_FRAME
                        }
                        items.add(conditionItem1)
                        val conditionItem2: ConditionItem = ConditionItem().apply {
                            conditionType = ConditionItem.CONDITION_TYPE_WEATHER_FRAME
                        }
                        items.add(conditionItem2)

                        if (ConfigUtil.isCountryChinese()) {
                            val conditionItem3: ConditionItem = ConditionItem().apply {
                                conditionType = ConditionItem.CONDITION_TYPE_AIR_FRAME
                            }
                            items.add(conditionItem3)
                        }
                        if (isSupportGeofence) {
                            val conditionItem4: ConditionItem = ConditionItem().apply {
                                conditionType = ConditionItem.CONDITION_TYPE_GEO_FENCE
                            }
                            items.add(conditionItem4)
                        }
                        // toList emits a new read-only list, so later changes to items cannot
                        // alter what collectors hold.
                        _conditionItemList.emit(items.toList())
                    }

                    else -> {}
                }
            }

        }
    }

    /**
     * Passes true only when the loaded scene's type is SCENE_TYPE_MANUAL. With no scene loaded the
     * comparison is false, which gives the same list as the initial value.
     */
    fun loadActionItemList() {
        _actionItemList.value =
            generateConstructActionList(_sceneDetail.value?.sceneType() == SceneType.SCENE_TYPE_MANUAL)
    }

    /**
     * Every parameter defaults to null except showTop, which defaults to false. A call that only
     * sets sceneName therefore still passes showTop as false into ExtConditionParams.
     */
    fun updateSceneExtCondition(
        sceneName: String? = null,
        scenePreConditions: List<PreCondition>? = null,
        displayColor: String? = null,
        sceneIcon: String? = null,
        showTop: Boolean? = false,
        conditionMatch: ConditionMatch? = null
    ) {
        viewModelScope.launch {
            updateSceneExtConditionUseCase.invoke(
                ExtConditionParams(
                    sceneName,
                    scenePreConditions,
                    displayColor,
                    sceneIcon,
                    showTop,
                    conditionMatch
                )
            )
        }
    }

    /**
     * True for a null or empty list, or for exactly one condition whose entityType is 99. For
     * example, a single condition with entityType 99 gives true, while two conditions give false
     * whatever their types.
     */
    private fun isManual(conditionList: List<SceneCondition>?): Boolean {
        return conditionList == null ||
                conditionList.isEmpty() || conditionList.size == 1 && conditionList[0].entityType == 99
    }

    /**
     * Does nothing when no scene is loaded. Without validation, or for a local-linkage or
     * condition-driven scene, it deletes directly. For a manual scene it first scans the actions
     * for ZigBee sub-devices that have a meshId. An offline one ends the call with an Error, an
     * online one switches to the validation dialog, and finding none deletes normally.
     */
    fun deleteScene(isDeleteWithValidate: Boolean) {
        viewModelScope.launch {
            _sceneDetail.value?.let { scene ->
                run {
                    val stateValue = mutableMapOf<String, String>()
                    stateValue["sceneId"] = scene.id
                    stateValue["sceneType"] = scene.getSceneType()
                    // Sent before any check, so the event is recorded even when the delete is
                    // later blocked.
                    AnalysisUtil.eventMap(
                        "ty_mymqtsant8kdcfp4ub275pfludop0rvd",
                        stateValue
                    )

                    if (isDeleteWithValidate) {
                        // Local-linkage scenes and scenes that isManual rejects skip the ZigBee
                        // scan entirely.
                        if (scene.isLocalLinkage || !isManual(scene.conditions)) {
                            deleteSceneUseCase.invoke(scene.id)
                                .collect { result ->
                                    _deleteResult.emit(result)
                                }
                        } else { // 手动执行场景时
                            // Set once any online ZigBee sub-device with a non-empty meshId is
                            // found among the actions.
                            var isZigbeeRelated = false
                            scene.actions?.forEach {
                                DeviceUtil.getDevice(it.entityId)?.let {
                                    // Only ZigBee sub-devices with a non-empty meshId count.
                                    // Actions whose device DeviceUtil cannot find are ignored.
                                    if (it.isZigBeeSubDev && !it.meshId.isNullOrEmpty()) {
                                        if (!it.isOnline) { // 判断zigbeeScene zigbee设备是否在线。
                                            _deleteResult.emit(
                                                Result.Error(
                                                    Exception(
                                                        MicroContext.getApplication()
                                                            .resources.getString(com.tuya.smart.scene.construct.R.string.scene_zigbee_offline)
                                                    )
                                                )
                                            )
                                            // Ends the whole coroutine at the first offline
                                            // device, so no dialog, validation or deletion
                                            // follows, even if an online device was seen earlier.
                                            return@launch
                                        } else {
                                            isZigbeeRelated = true
                                        }
                                    }
                                }
                            }

                            if (isZigbeeRelated) {
                                // The scene is not deleted on this path and deleteResult is left
                                // unchanged. Validation covers all of the scene's actions, passed
                                // as the second ValidateSceneParameters value.
                                _showZigbeeValidateDialog.trySend(
                                    Triple(
                                        true,
                                        SceneValidateType.TYPE_DELETE.type,
                                        scene.name
                                    )
                                )


                                // validSceneResult is emitted only when getData returns non-null.
                                validateSceneUseCase.invoke(
                                    ValidateSceneParameters(null, scene.actions)
                                ).getData()?.let { data ->
                                    _validSceneResult.emit(
                                        SceneValidateResultBean(
                                            data.sceneSuccess,
                                            data.sceneFail, SceneValidateType.TYPE_DELETE.type
                                        )
                                    )
                                }


                            } else {
                                // No ZigBee mesh sub-device was found, so the manual scene is
                                // deleted without a dialog.
                                deleteSceneUseCase.invoke(scene.id)
                                    .collect { result ->
                                        _deleteResult.emit(result)
                                    }
                            }
                        }

                    } else {
                        // Without validation, every emission of the delete flow is forwarded to
                        // deleteResult.
                        deleteSceneUseCase.invoke(scene.id)
                            .collect { result ->
                                _deleteResult.emit(result)
                            }
                    }
                }

            }
        }
    }

    fun sortActions(sortActions: List<SceneAction>) {
        viewModelScope.launch {
            // Only hands the new order to the use case; _sceneDetail is not touched here.
            sortActionsUseCase.invoke(sortActions)
        }
    }

    fun clearEdit() {
        viewModelScope.launch {
            clearEditSceneUseCase.invoke(Unit)
        }
    }

    /**
     * saveScene sets this to exactly the list of actions it sends for validation when creating a
     * panel-bound scene.
     */
    internal var sceneAddActionCache: MutableList<SceneAction>? = null

    /**
     * true: 不需要考虑 zigbee 设备离线情况
     */
    internal fun isOnlyServerExecute(actionExecutor: String): Boolean {
       // Matches only the executor strings "toggle" and "dpStep"; any other value, including null,
       // gives false.
       return  TextUtils.equals(actionExecutor, "toggle") || TextUtils.equals(actionExecutor, "dpStep")
    }

    /**
     * Does nothing when no scene is loaded. It saves directly when isSaveWithValidate is false, or
     * when the checks find no ZigBee sub-device actions to validate, and the result goes to
     * saveResult. New scenes are checked only when bound to a panel, using the new actions. An
     * edited scene is checked against the stored old scene's actions, but only when the old scene
     * was ZigBee-local or WiFi-panel bound and the edited one is not a local linkage.
     */
    fun saveScene(isSaveWithValidate: Boolean) {
        viewModelScope.launch {
            _sceneDetail.value?.let { scene ->
                if (isSaveWithValidate) {
                    // A null or blank id marks a scene that has not been created yet.
                    if (scene.id.isNullOrBlank()) { // 若是新增操作，校验zigbee设备离线情况
                        if (scene.isBoundForPanel) {
                            val needValidateDeviceIdList = mutableListOf<SceneAction>()

                            scene.actions?.forEach {
                                // Actions that only the server runs are excluded, and of the rest
                                // only actions on ZigBee sub-devices are kept. For example, a
                                // "toggle" action and one other action, both on ZigBee devices,
                                // leave a single entry.
                                if (!isOnlyServerExecute(it.actionExecutor)) {
                                    DeviceUtil.getDevice(it.entityId)?.let { device ->
                                        if (device.isZigBeeSubDev) {
                                            needValidateDeviceIdList?.add(it)
                                        }
                                    }
                                }

                            }


                            // An empty list means nothing needs checking, so the save proceeds at
                            // once.
                            if (needValidateDeviceIdList?.isEmpty() == true) {
                                saveEditSceneUseCase.invoke(
                                    Pair(
                                        com.tuya.smart.scene.business.util.RelationUtil.getRelationId(),
                                        scene
                                    )
                                ).run {
                                    _saveResult.emit(this)
                                }
                            } else {
                                /**
                                 * 如果新增，涉及zigbee 场景, 先校验场景，ui显示校验结果
                                 */
                                _showZigbeeValidateDialog.trySend(
                                    Triple(
                                        true,
                                        SceneValidateType.TYPE_CREAT.type,
                                        scene.name
                                    )
                                )

                                sceneAddActionCache = needValidateDeviceIdList

                                // Only the collected ZigBee actions are validated, passed as the
                                // first parameter, and nothing is saved on this path. A result is
                                // emitted only when getData returns non-null.
                                validateSceneUseCase.invoke(
                                    ValidateSceneParameters(needValidateDeviceIdList, null)
                                ).getData()?.let { data ->
                                    _validSceneResult.emit(
                                        SceneValidateResultBean(
                                            data!!.sceneSuccess,
                                            data!!.sceneFail,
                                            SceneValidateType.TYPE_CREAT.type
                                        )
                                    )
                                }
                            }

                        } else {
                            // A new scene that is not bound to a panel is saved at once, even when
                            // validation was requested.
                            saveEditSceneUseCase.invoke(
                                Pair(
                                    com.tuya.smart.scene.business.util.RelationUtil.getRelationId(),
                                    scene
                                )
                            ).run {
                                _saveResult.emit(this)
                            }
                        }


                    } else { // 若是编辑操作
                        // Loads the stored version of the scene. When getData gives null, the
                        // check below fails and the edited scene is saved directly.
                        val oldScene: NormalScene? =
                            loadSimpleSceneUseCase.invoke(
                                Pair(
                                com.tuya.smart.scene.business.util.RelationUtil.getRelationId(),
                                scene.id
                            )).getData()

                        /**
                         * 更新前场景需校验 zigbee 设备的条件：
                         * 1. oldScene 为 zigbee 本地场景或 WiFi 面板场景
                         * 2. 更新后场景非本地联动
                         */
                        if ((oldScene != null && oldScene.isZigbeeLocal || oldScene != null && oldScene.isBoundForWiFiPanel) && !scene.isLocalLinkage) {
                            // Runs as its own coroutine in viewModelScope, so the outer coroutine
                            // finishes without waiting for it.
                            viewModelScope.launch {
                                val needValidateDeviceIdList = mutableListOf<SceneAction>()
                                // The device scan uses the old scene's actions, not the edited
                                // ones.
                                oldScene.actions?.forEach {
                                    if (!isOnlyServerExecute(it.actionExecutor)) {
                                        DeviceUtil.getDevice(it.entityId)?.let { device ->
                                            if (device.isZigBeeSubDev) {
                                                needValidateDeviceIdList?.add(it)
                                            }
                                        }
                                    }
                                }

                                if (needValidateDeviceIdList?.isEmpty() == true) {
                                    saveEditSceneUseCase.invoke(
                                        Pair(
                                            com.tuya.smart.scene.business.util.RelationUtil.getRelationId(),
                                            scene
                                        )
                                    ).run {
                                        _saveResult.emit(this)
                                    }
                                } else {
                                    _showZigbeeValidateDialog.trySend(
                                        Triple(
                                            true,
                                            SceneValidateType.TYPE_UPDATE.type,
                                            scene.name
                                        )
                                    )

                                    // Unlike the create branch, this emits even when getData is
                                    // null, giving a bean whose success and fail values are null.
                                    validateSceneUseCase.invoke(
                                        ValidateSceneParameters(needValidateDeviceIdList, null)
                                    ).getData().let { data ->
                                        _validSceneResult.emit(
                                            SceneValidateResultBean(
                                                data?.sceneSuccess,
                                                data?.sceneFail,
                                                SceneValidateType.TYPE_UPDATE.type
                                            )
                                        )
                                    }
                                }
                            }
                        } else {
                            // Other edits are saved straight away, without a dialog.
                            saveEditSceneUseCase.invoke(
                                Pair(
                                    com.tuya.smart.scene.business.util.RelationUtil.getRelationId(),
                                    scene
                                )
                            ).run {
                                _saveResult.emit(this)
                            }
                        }

                    }
                } else {
                    // Without validation, every scene is saved directly.
                    saveEditSceneUseCase.invoke(
                        Pair(
                            com.tuya.smart.scene.business.util.RelationUtil.getRelationId(),
                            scene
                        )
                    ).run {
                        _saveResult.emit(this)
                    }
                }
            }

        }
    }


    internal var sceneDeleteActionCache: MutableList<SceneAction>? = null

    fun removeAction(index: Int) {
        viewModelScope.launch {
            // Copies the current action list and passes the action at index to the use case. The
            // removal itself and any change to the scene are left to the use case.
            removeActionUseCase.invoke((_sceneDetail.value?.actions?.toMutableList()
                ?: mutableListOf()).let { it.get(index) })
        }
    }

    fun removeCondition(index: Int) {
        viewModelScope.launch {
            // Same approach as removeAction, but for the current condition list.
            removeConditionUseCase.invoke((_sceneDetail.value?.conditions?.toMutableList()
                ?: mutableListOf()).let { list ->
                list.get(index)
            })
        }
    }

    fun retryValidateZigbeeScene(
        type: Int
    ) {
        viewModelScope.launch {
        }
    }

    fun loadSceneChange() {
        viewModelScope.launch {
            val result = loadSceneChangeUseCase.invoke(Unit)
            // Sends false when the use case gives no data, so collectors always receive a Boolean.
            _sceneChange.trySend(result.getData() ?: false)
        }
    }

    fun switchEnable(sceneId: String) {
        viewModelScope.launch {
            // Passes the scene id with false as the second SwitchAutomationParams value. The
            // outcome is not published to any flow.
            switchAutomationUseCase.invoke(
                SwitchAutomationParams(
                    sceneId,
                    false
                )
            )
        }
    }

    /**
     * Runs generateIconStyleUseCase before loading the styles, then picks a coverColors entry at a
     * random index from 0 until its size. It returns "63A993" when there is no data, no color
     * list, or the picked entry is null.
     */
    internal suspend fun getDefaultDisplayColor(): String {
        generateIconStyleUseCase.invoke(Unit)
        var defaultColor = "63A993"
        loadIconStyleUseCase.invoke(Unit).getData()?.let { data ->
            val sceneColors = data.coverColors
            val random = Random()
            sceneColors?.get(random.nextInt(sceneColors.size))?.let { randomColor ->
                defaultColor = randomColor
            }
        }
        return defaultColor
    }

    /**
     * Runs generateIconStyleUseCase first, then scans every cover icon. Later matches overwrite
     * earlier ones, so the last icon ending in "label.png" wins. With no data or no match, the
     * initial value is returned unchanged.
     */
    internal suspend fun getDefaultDisplayIcon(): String {
        generateIconStyleUseCase.invoke(Unit)
        var defaultIcon = ""
        loadIconStyleUseCase.invoke(Unit).getData()?.let { data ->
            data.coverIconList?.forEach { icon ->
                if (icon?.endsWith("label.png") == true) {
                    defaultIcon = icon
                }
            }
        }
        return defaultIcon
    }



}
