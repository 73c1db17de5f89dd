/*
 * Runs a scene by hand. The NormalScene is mapped with mapToExecuteScene, handed to a new
 * SceneExecuteUseCase, and that use case's ExecuteStatus is returned.
 */
package com.tuya.smart.scene.core.domain.execute

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.core.mapToExecuteScene
import com.tuya.smart.scene.execute.SceneExecuteUseCase
import com.tuya.smart.scene.execute.model.ExecuteStatus
import com.tuya.smart.scene.model.NormalScene
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * 执行手动执行的话场景
 */
class ExecuteManualUseCase @Inject constructor(
    dispatcher: CoroutineDispatcher
) : UseCase<NormalScene, ExecuteStatus>(dispatcher) {
    override suspend fun execute(parameters: NormalScene): ExecuteStatus {
       // A new SceneExecuteUseCase is built on each call, so this class keeps no executor between
       // runs.
       return SceneExecuteUseCase(parameters.mapToExecuteScene()).execute()
    }
}
