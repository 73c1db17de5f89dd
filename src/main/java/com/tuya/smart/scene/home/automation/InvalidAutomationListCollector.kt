/*
 * Unwraps each Result of invalid automations into a plain list for the downstream collector.
 */
package com.tuya.smart.scene.home.automation

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.getData
import kotlinx.coroutines.flow.FlowCollector

internal class InvalidAutomationListCollector(private val collector: FlowCollector<List<NormalScene>>) :
    FlowCollector<Result<List<NormalScene>>> {
    /**
     * No filtering happens here: one Result gives one emission, and a null from getData() becomes
     * emptyList(), so the StateFlow never holds null.
     */
    override suspend fun emit(value: Result<List<NormalScene>>) {
        collector.emit(
            value.getData() ?: emptyList()
        )
    }
}
