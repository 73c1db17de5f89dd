/*
 * Adapts a collector of plain lists so it can receive Result values, keeping only entries of the
 * automation scene type.
 */
package com.tuya.smart.scene.home.automation

import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.getData
import kotlinx.coroutines.flow.FlowCollector

internal class CollectAutomationListCollector(
    private val collector: FlowCollector<List<RecommendScene>>
) : FlowCollector<Result<List<RecommendScene>>> {
    /**
     * Each Result becomes exactly one downstream emission. A null from getData() becomes an empty
     * list. Otherwise entries whose sceneType() is not SCENE_TYPE_AUTOMATION are dropped, so a
     * three-item list with one automation emits one item.
     */
    override suspend fun emit(value: Result<List<RecommendScene>>) {
        collector.emit(
            value.getData()
                ?.filter { it.sceneType() == SceneType.SCENE_TYPE_AUTOMATION } ?: emptyList()
        )
    }
}
