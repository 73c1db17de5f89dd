/*
 * Sits between a flow of nullable SceneEntity lists and a downstream collector, mapping every
 * entity to a NormalScene before passing the list on.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.repository.db.SceneEntity
import kotlinx.coroutines.flow.FlowCollector

internal class SimpleSceneAllMapCollector(
    private val flowCollector: FlowCollector<List<NormalScene>>
) : FlowCollector<List<SceneEntity>?> {
    override suspend fun emit(value: List<SceneEntity>?) {
        // A null list is emitted as an empty list, so downstream never sees null.
        flowCollector.emit(value?.map { it.mapToNormalScene() } ?: emptyList())
    }
}
