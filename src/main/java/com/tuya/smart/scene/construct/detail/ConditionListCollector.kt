/*
 * Turns a result holding condition type codes into the condition items the scene detail view model
 * publishes. The codes, plus 10 when geofence is supported, select entries from the default
 * condition map; if _sceneDetail already holds a scene, that scene builds the list from the same
 * codes instead.
 */
package com.tuya.smart.scene.construct.detail

import com.tuya.smart.scene.business.extensions.constructDetailConditions
import com.tuya.smart.scene.business.extensions.getDefaultConditionMap
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.getData
import kotlinx.coroutines.flow.FlowCollector

/**
 * 条件列表收集器 FlowCollector 实现
 */
class ConditionListCollector(
    private val isSupportGeofence: Boolean,
    private val viewModel: SceneDetailViewModel
) : FlowCollector<Result<List<Int>>> {
    override suspend fun emit(value: Result<List<Int>>) {
        // A failed or empty result yields an empty list, leaving only the geofence code if it is
        // added.
        val remoteConditionList = value.getData()?.toMutableList() ?: mutableListOf()
        if (isSupportGeofence) {
            // 地理围栏条件类型
            remoteConditionList.add(10)
        }
        val allConditions = getDefaultConditionMap()
        val defaultConditions = allConditions
            .filterKeys { remoteConditionList.contains(it) }.values.toList()
        val conditionList = viewModel._sceneDetail.value
            ?.constructDetailConditions(remoteConditionList.toList())
            ?: defaultConditions
        viewModel._conditionItemList.emit(conditionList)
    }
}
