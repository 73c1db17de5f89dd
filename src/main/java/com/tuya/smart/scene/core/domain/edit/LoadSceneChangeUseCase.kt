/*
 * Reports whether the scene being edited has been modified by returning the edit repository's
 * hasChange flag as read at execution time, not as an observed stream.
 */
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.EditSceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

//是否修改
class LoadSceneChangeUseCase @Inject constructor(private val editSceneRepository: EditSceneRepository,
    private val dispatcher: CoroutineDispatcher
) : UseCase<Unit, Boolean>(dispatcher) {

    override suspend fun execute(parameters: Unit): Boolean {
        return editSceneRepository.hasChange
    }
}
