/*
 * Cold Flow wrapper that passes each upstream Result through NormalAutomationListCollector. Every
 * collect call starts a fresh upstream collection.
 */
package com.tuya.smart.scene.home.automation

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NormalAutomationListFlow(
    private val flow: Flow<Result<List<NormalScene>>>
) : Flow<List<NormalScene>> {
    override suspend fun collect(collector: FlowCollector<List<NormalScene>>) {
        // Debouncing happened upstream, before this wrapper, so this step only changes the element
        // type from Result to list.
        flow.collect(NormalAutomationListCollector(collector))
    }
}
