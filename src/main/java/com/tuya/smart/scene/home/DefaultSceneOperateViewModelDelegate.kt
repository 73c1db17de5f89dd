/*
 * Turns scene taps, execute requests and automation toggles into use-case calls and one-shot
 * navigation events. Each public method runs on the injected application scope and first reloads
 * the scene through loadSimpleSceneUseCase, keyed by the current relation id and the scene id. If
 * that load gives no data, nothing else happens. Screens collect navigationActions to learn
 * whether to open the detail, offline, warning or result screen. Offline prompts carry a callback
 * that re-enters validateExecuteData or switchEnable once the user confirms.
 */
package com.tuya.smart.scene.home

import com.tuya.smart.scene.business.extensions.sceneStatusType
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.generateBuryingPointData
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailUseCase
import com.tuya.smart.scene.core.domain.execute.ExecuteManualUseCase
import com.tuya.smart.scene.core.domain.home.LoadSimpleSceneUseCase
import com.tuya.smart.scene.core.domain.home.SwitchAutomationParams
import com.tuya.smart.scene.core.domain.home.SwitchAutomationUseCase
import com.tuya.smart.scene.execute.model.ExecuteStatus
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneStatusType
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.scene.model.result.succeeded
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Keeps no scene state of its own, so every decision is made on freshly loaded data.
 */
class DefaultSceneOperateViewModelDelegate @Inject constructor(
    private val loadSceneDetailUseCase: LoadSceneDetailUseCase,
    private val executeManualUseCase: ExecuteManualUseCase,
    private val loadSimpleSceneUseCase: LoadSimpleSceneUseCase,
    private val switchAutomationUseCase: SwitchAutomationUseCase,
    val applicationScope: CoroutineScope,
) : SceneOperateViewModelDelegate {

    /**
     * Buffered so events sent before a collector subscribes are held. trySend drops an event
     * without error once the buffer is full.
     */
    private val _navigationActions = Channel<SceneNavigationAction>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to exactly one collector, so two collectors would split the
     * events between them.
     */
    override val navigationActions: Flow<SceneNavigationAction>
        get() = _navigationActions.receiveAsFlow()

    /**
     * Manual scenes in normal or removed state go straight to execution. Invalid ones open the
     * detail screen. Any other status asks about offline devices first. Every non-manual scene
     * type opens the detail screen.
     */
    override fun clickScene(sceneId: String, source: String) {
        applicationScope.launch {
            loadSimpleSceneUseCase(RelationUtil.getRelationId() to sceneId).data?.let {
                when (it.sceneType()) {
                    SceneType.SCENE_TYPE_MANUAL -> {
                        when (it.sceneStatusType()) {
                            SceneStatusType.SCENE_STATE_NORMAL,
                            SceneStatusType.SCENE_STATE_HAS_REMOVED -> validateExecuteData(
                                sceneId,
                                source
                            )
                            // Sending from inside the launched coroutine means the event arrives
                            // after clickScene has already returned.
                            SceneStatusType.SCENE_STATE_INVALID -> _navigationActions.trySend(
                                SceneNavigationAction.NavigationToDetail(it)
                            )
                            else -> _navigationActions.trySend(
                                SceneNavigationAction.NavigationToOffline(
                                    sceneId,
                                    SceneType.SCENE_TYPE_MANUAL
                                ) { id ->
                                    validateExecuteData(id, source)
                                }
                            )
                        }
                    }
                    else -> {
                        _navigationActions.trySend(
                            SceneNavigationAction.NavigationToDetail(
                                it
                            )
                        )
                    }
                }
            }
        }
    }


    /**
     * Loads the scene again rather than trusting the caller's copy, then hands it to
     * executeManual.
     */
    override fun validateExecuteData(sceneId: String, scource: String) {
        applicationScope.launch {
            loadSimpleSceneUseCase(
                RelationUtil.getRelationId() to sceneId
            ).data?.let { scene ->
                (scene.actions?.any { DeviceUtil.isDynamicGateway(it.entityId ?: "") } == true).let {
                    if (it) {
                        // 含动态网关设备的场景另起协程执行
                        applicationScope.launch {
                            // executeManual launches its own coroutine as well, so both branches
                            // return without waiting for the execution to finish.
                            executeManual(scene, scource)
                        }
                    } else {
                        executeManual(scene, scource)
                    }
                }
            }
        }
    }

    /**
     * For an enabled automation whose disableTime is still in the future, switching is refused
     * with a warning. For example, disableTime = now + 60000 ms warns, while disableTime = 0
     * switches.
     */
    override fun validateSwitchEnable(sceneId: String) {
        applicationScope.launch {
            loadSimpleSceneUseCase(
                RelationUtil.getRelationId() to sceneId
            ).data?.let { scene ->
                //智能已开启
                if (scene.isEnabled) {
                    //定时关闭时间还未到
                    if (scene.disableTime > System.currentTimeMillis()) {
                        _navigationActions.trySend(
                            SceneNavigationAction.NavigationToWarning(R.string.ty_scene_stop_ahead_of_time)
                        )
                    } else {
                        // Passes the scene's current enabled flag, as loaded, rather than a
                        // computed target state.
                        switchAutomationUseCase(
                            SwitchAutomationParams(
                                sceneId,
                                scene.isEnabled
                            )
                        )
                    }

                } else {
                    // A disabled automation in invalid, normal or removed state is switched
                    // directly. Any other status shows the offline prompt, whose confirm callback
                    // goes through switchEnable and skips these checks.
                    when (scene.sceneStatusType()) {
                        SceneStatusType.SCENE_STATE_INVALID,
                        SceneStatusType.SCENE_STATE_NORMAL,
                        SceneStatusType.SCENE_STATE_HAS_REMOVED -> {
                            switchAutomationUseCase(
                                SwitchAutomationParams(
                                    sceneId,
                                    scene.isEnabled
                                )
                            )
                        }
                        else -> _navigationActions.trySend(
                            SceneNavigationAction.NavigationToOffline(
                                sceneId,
                                SceneType.SCENE_TYPE_AUTOMATION
                            ) { id ->
                                switchEnable(id)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Performs the switch without the timer or status checks, using only the reloaded enabled
     * flag.
     */
    override fun switchEnable(sceneId: String) {
        applicationScope.launch {
            loadSimpleSceneUseCase(
                RelationUtil.getRelationId() to sceneId
            ).data?.let { scene ->
                switchAutomationUseCase(SwitchAutomationParams(sceneId, scene.isEnabled))
            }
        }

    }

    /**
     * Opens the detail screen with the reloaded scene, not a copy supplied by the caller.
     */
    override fun launchSceneDetail(sceneId: String) {
        applicationScope.launch {
            loadSimpleSceneUseCase(
                RelationUtil.getRelationId() to sceneId
            ).data?.let { scene ->
                _navigationActions.trySend(
                    SceneNavigationAction.NavigationToDetail(
                        scene
                    )
                )
            }
        }
    }

    /**
     * source defaults to empty when the caller passes none, and it is only written into the
     * analytics map.
     */
    private fun executeManual(
        manualScene: NormalScene,
        source: String = ""
    ) {
        applicationScope.launch {
            executeManualUseCase(manualScene).let {
                // The analytics event is recorded only for a successful call, before any
                // navigation is sent.
                if (it.succeeded) {
                    val stateMap = manualScene.generateBuryingPointData()
                    // Adds the entry point to the scene's generated event data, overwriting any
                    // existing "source" key.
                    stateMap["source"] = source
                    AnalysisUtil.eventMap(
                        "ty_vtv3ocogzq7gpo8r563ne71owcug2b6u",
                        stateMap
                    )
                    // EXECUTE_ALL_REMOVE reopens the scene's detail, EXECUTE_ALL_OFFLINE shows a
                    // warning, and every other status, null included, opens the result screen for
                    // the scene id.
                    when (it.data) {
                        ExecuteStatus.EXECUTE_ALL_REMOVE -> _navigationActions.trySend(
                            SceneNavigationAction.NavigationToDetail(
                                manualScene
                            )
                        )
                        ExecuteStatus.EXECUTE_ALL_OFFLINE -> _navigationActions.trySend(
                            SceneNavigationAction.NavigationToWarning(
                                R.string.ty_smart_scene_all_device_offline
                            )
                        )
                        else -> _navigationActions.trySend(
                            SceneNavigationAction.NavigationToResult(
                                manualScene.id
                            )
                        )
                    }
                } else {
                    // A failed execution falls back to the detail screen, so the user always
                    // receives some navigation.
                    _navigationActions.trySend(
                        SceneNavigationAction.NavigationToDetail(
                            manualScene
                        )
                    )
                }
            }
        }
    }
}
