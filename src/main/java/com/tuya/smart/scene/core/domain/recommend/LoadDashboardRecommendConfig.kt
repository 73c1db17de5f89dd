/*
 * Reads the stored flag that says whether the dashboard recommendation card is shown, run by the
 * UseCase base on the injected dispatcher.
 */
package com.tuya.smart.scene.core.domain.recommend

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.PreferenceStorage
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/***
 * 检查首页推荐卡片是否正常显示
 */
class LoadDashboardRecommendConfig @Inject constructor(
    private val sharedPreferenceStorage: PreferenceStorage,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, Boolean>(dispatcher)  {

    /**
     * Takes no input and returns dashboardRecommendShown from the preference storage unchanged.
     */
    override suspend fun execute(parameters: Unit): Boolean {
        return sharedPreferenceStorage.dashboardRecommendShown
    }
}
