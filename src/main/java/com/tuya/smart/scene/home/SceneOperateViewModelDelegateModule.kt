/*
 * Dagger module that binds the SceneOperateViewModelDelegate interface to
 * DefaultSceneOperateViewModelDelegate. It passes in four scene use cases and the applicationScope
 * coroutine scope. Dagger supplies every parameter from its graph, so each one needs a binding for
 * the component to build.
 */
package com.tuya.smart.scene.home

import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailUseCase
import com.tuya.smart.scene.core.domain.execute.ExecuteManualUseCase
import com.tuya.smart.scene.core.domain.home.LoadSimpleSceneUseCase
import com.tuya.smart.scene.core.domain.home.SwitchAutomationUseCase
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope

@Module
internal class SceneOperateViewModelDelegateModule {

    /**
     * With no scope annotation, Dagger calls this method for every injection, so each injection
     * site gets its own delegate.
     */
    @Provides
    fun provideSceneOperateViewModelDelegate(
        loadSceneDetailUseCase: LoadSceneDetailUseCase,
        executeManualUseCase: ExecuteManualUseCase,
        loadSimpleSceneUseCase: LoadSimpleSceneUseCase,
        switchAutomationUseCase: SwitchAutomationUseCase,
        applicationScope: CoroutineScope
    ): SceneOperateViewModelDelegate {
        return DefaultSceneOperateViewModelDelegate(
            loadSceneDetailUseCase = loadSceneDetailUseCase,
            executeManualUseCase = executeManualUseCase,
            loadSimpleSceneUseCase = loadSimpleSceneUseCase,
            switchAutomationUseCase = switchAutomationUseCase,
            applicationScope = applicationScope
        )
    }

}
