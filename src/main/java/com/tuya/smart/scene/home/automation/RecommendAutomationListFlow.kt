/*
 * Cold Flow wrapper that collects the use-case flow on every collect call. It routes each Result
 * through RecommendAutomationListCollector to produce filtered lists.
 */
package com.tuya.smart.scene.home.automation

import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendAutomationListFlow(
    private val flow: Flow<Result<List<RecommendScene>>>
) : Flow<List<RecommendScene>> {
    override suspend fun collect(collector: FlowCollector<List<RecommendScene>>) {
        // Runs in the collecting coroutine, so when flatMapLatest switches to a new id, this
        // upstream collection is cancelled with it.
        flow.collect(RecommendAutomationListCollector(collector))
    }
}
