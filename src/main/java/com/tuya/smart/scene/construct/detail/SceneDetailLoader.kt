/*
 * Loads the scene to edit into the view model. A blank id builds a new scene from each edit-scene
 * flow value, fills in panel binding, panel type, gateway id, colour, icon and sticky flag, stores
 * it back and publishes it. Any other id fetches the scene, may set gwId from a device mesh id,
 * stores it, then publishes each edit-scene flow value to _sceneDetail.
 */
package com.tuya.smart.scene.construct.detail

import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailParam
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.PanelType
import com.tuya.smart.scene.model.result.getData
import kotlinx.coroutines.flow.collectLatest

/**
 * 加载场景详情
 */
internal suspend fun SceneDetailViewModel.loadSceneDetail(
    sceneId: String,
    panelDevId: String? = null,
    source: String? = null
) {
    if (sceneId.isBlank()) {
        // 新建场景：未编辑前在内存中新建保存
        loadEditSceneUseCase.invoke(Unit).collectLatest {
            val scene = (it.getData<NormalScene?>()) ?: NormalScene()
            scene.apply {
                localLinkage = false
                // Example: panelDevId set with source "createScene" gives a bound scene,
                // NOT_ALL_DEVICES and that device's meshId; a missing id or any other source gives
                // ALL_DEVICES and an unbound scene.
                isBoundForPanel = (!panelDevId.isNullOrEmpty() &&
                        (source == "createScene" || source == "createScene_allDevices"))
                if (!panelDevId.isNullOrEmpty() &&
                    (source == "createScene" || source == "createScene_allDevices")
                ) {
                    panelType = PanelType.NOT_ALL_DEVICES.ordinal
                    val device = DeviceUtil.getDevice(panelDevId)
                    gwId = device?.meshId
                } else {
                    panelType = PanelType.ALL_DEVICES.ordinal
                }
                // A bound scene's conditions are replaced by a single condition of entity type 99.
                if (isBoundForPanel) {
                    val sceneCondition = SceneCondition().apply {
                        this.entityType = 99
                    }
                    this.conditions = listOf(sceneCondition)
                }
                displayColor = if (displayColor == "63A993") {
                    getDefaultDisplayColor()
                } else {
                    displayColor
                }
                coverIcon = coverIcon ?: getDefaultDisplayIcon()
                stickyOnTop = true
            }
            updateEditSceneUseCase.invoke(scene)
            _sceneDetail.emit(scene)
        }
    } else {
        // Null data skips the edit-store update, but the flow below is still collected.
        loadSceneDetailUseCase.invoke(LoadSceneDetailParam(RelationUtil.getRelationId_2(), sceneId)).getData<NormalScene?>()?.let {
            // Fills gwId only when it is empty, using the first action's device; a scene with no
            // actions leaves it null.
            if (gwId.isNullOrEmpty() && it.isBoundForPanel &&
                it.panelType == PanelType.NOT_ALL_DEVICES.ordinal
            ) {
                gwId = it.actions.firstOrNull()?.entityId?.let { devId ->
                    DeviceUtil.getDevice(devId)?.meshId
                }
            }
            // A create source with a panel device then overrides gwId, even if it was set above.
            if (!panelDevId.isNullOrEmpty()) {
                if (source == "createScene" || source == "createScene_allDevices") {
                    val device = DeviceUtil.getDevice(panelDevId)
                    gwId = device?.meshId
                }
            }
            updateEditSceneUseCase.invoke(it)
        }
        loadEditSceneUseCase.invoke(Unit).collectLatest { it ->
            _sceneDetail.emit(it.getData())
        }
    }
}
