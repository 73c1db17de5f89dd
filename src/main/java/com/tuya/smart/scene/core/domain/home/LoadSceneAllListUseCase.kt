/*
 * Streams a relation's simple scene list, keeping only valid scenes that involve a given device.
 * execute splits its pair into relation id and filter string, maps each list the repository emits
 * and runs hasDevice on every scene. hasDevice checks conditions first, then actions; an action
 * also matches when extRepository.groupHasDevice returns true for it and the filter.
 */
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.FlowUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneStatusType
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.ExtRepository
import com.tuya.smart.scene.repository.api.SceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LoadSceneAllListUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    private val extRepository: ExtRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Pair<Long, String>, List<NormalScene>>(dispatcher) {

    override fun execute(parameters: Pair<Long, String>): Flow<Result<List<NormalScene>>> {
        val (relationId, filter) = parameters
        return sceneRepository.getSimpleSceneAll(relationId)
            .map { list ->
                Result.Success(list.filter {
                    // Scenes whose outOfWork equals the invalid state are dropped even with a
                    // blank filter; other scenes need hasDevice to pass, so filter "d1" keeps a
                    // scene with action entity "d1".
                    it.outOfWork != SceneStatusType.SCENE_STATE_INVALID.type && hasDevice(it, filter)
                })
            }
    }

    // A blank filter matches every scene; otherwise the device must appear in a condition or action.
    fun hasDevice(
        normalScene: NormalScene,
        filter: String?
    ) : Boolean {
        if (filter.isNullOrBlank()) return true
        if (normalScene.conditions?.any { it.entityId == filter } == true) return true

        // Null actions yield false; otherwise the result is whether any action matches, so an
        // empty list also gives false.
        normalScene.actions?.let{
            return it.any { action ->
                action.entityId == filter || extRepository.groupHasDevice(action, filter)
            }
        } ?: return false
    }

}
