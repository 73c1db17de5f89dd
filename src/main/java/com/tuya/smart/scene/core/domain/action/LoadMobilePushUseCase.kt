/*
 * Loads the remaining mobile-push count and its package description and, when a parameter is given
 * and times remain, a comma-separated list of usernames from getMobileInfo; all three are returned
 * as a Triple in that order.
 */
package com.tuya.smart.scene.core.domain.action

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.ActionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LoadMobilePushUseCase @Inject constructor(
    private val actionRepository: ActionRepository,
    private val dispatcher: CoroutineDispatcher
) : UseCase<String?, Triple<Long, String, String>>(dispatcher) {
    override suspend fun execute(parameters: String?): Triple<Long, String, String> {
        val mobileLeftTimes = actionRepository.getMobileLeftTimes()

        // Example: no left-times data gives (0, "", ""); remainingTimes of 0 or a null parameter
        // skips getMobileInfo and returns an empty third value.
        return if (mobileLeftTimes == null || mobileLeftTimes?.remainingTimes!! <= 0L || parameters == null) {
            Triple(mobileLeftTimes?.remainingTimes ?: 0L, mobileLeftTimes?.packageDesc ?: "", "")
        } else {
            val mobileInfo = actionRepository.getMobileInfo(parameters)
            Triple(
                mobileLeftTimes?.remainingTimes!!,
                mobileLeftTimes?.packageDesc ?: "",
                mobileInfo?.userList?.map { it.username }?.joinToString { it } ?: ""
            )

        }
    }

}
