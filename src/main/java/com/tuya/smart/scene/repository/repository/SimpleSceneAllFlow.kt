/*
 * Presents a flow of stored scene entity lists as a flow of NormalScene lists, converting each
 * emission through SimpleSceneAllMapCollector.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.repository.db.SceneEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SimpleSceneAllFlow(private val source: Flow<List<SceneEntity>?>) :
    Flow<List<NormalScene>> {
    override suspend fun collect(collector: FlowCollector<List<NormalScene>>) {
        // Each collect call collects source again through a new mapping collector.
        source.collect(SimpleSceneAllMapCollector(collector))
    }
}
