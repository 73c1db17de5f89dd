/*
 * Stores the given flag as the dashboard-recommend-shown preference, with the dispatcher handed to
 * the UseCase base; the use case returns nothing, so callers get no confirmation beyond
 * completion.
 */
package com.tuya.smart.scene.core.domain.recommend

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.PreferenceStorage

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class WriteDashboardRecommendConfig @Inject constructor(
    private val sharedPreferenceStorage: PreferenceStorage,
    dispatcher: CoroutineDispatcher,
) : UseCase<Boolean, Unit>(dispatcher) {

    override suspend fun execute(parameters: Boolean) {
        sharedPreferenceStorage.dashboardRecommendShown = parameters
    }
}
