/*
 * Collects scene load results and copies the panel binding flag, the all-devices panel flag and
 * the existing actions into the view model, where needShowStepCapacityDialog reads the first two.
 */
package com.tuya.smart.scene.device.datapoint

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.PanelType
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.getData
import kotlinx.coroutines.flow.FlowCollector

internal class NormalSceneCollector(private val viewModel:ActionDatapointListViewModel) : FlowCollector<Result<NormalScene>> {

    override suspend fun emit(value: Result<NormalScene>) {

        // A result with no data returns early and leaves the earlier view model state untouched.
        val scene = value.getData() ?: return
        viewModel.isBoundForPanel = scene.isBoundForPanel || scene.isBoundForWiFiPanel
        viewModel.isAllDevice = scene.panelType == PanelType.ALL_DEVICES.ordinal
        // Null actions keep the list that was stored before.
        scene.actions?.let {viewModel.existSceneActionList = it}
    }
}
