/*
 * Builds an SMS push summary from the action repository: the remaining SMS count, the package
 * description and the recipients' usernames joined with ", ".
 */
package com.tuya.smart.scene.core.domain.action

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.ActionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LoadSmsPushUseCase @Inject constructor(
    private val actionRepository: ActionRepository,
    private val dispatcher: CoroutineDispatcher
) : UseCase<String?, Triple<Long, String, String>>(dispatcher) {
    override suspend fun execute(parameters: String?): Triple<Long, String, String> {
        val smsTimes = actionRepository.getSMSLeftTimes()
        // Recipients are looked up only when quota remains and a parameter was given. For example,
        // 0 remaining times yields (0, description, "") and never calls getSMSInfo.
        return if (smsTimes != null && smsTimes.remainingTimes > 0 && parameters != null) {
            val smsPush = actionRepository.getSMSInfo(parameters)
            Triple(smsTimes.remainingTimes, smsTimes.packageDesc?: "",
                smsPush?.userList?.joinToString {user -> user.username } ?: "")
        }else {
            // A missing quota record becomes (0, "", "").
            Triple(smsTimes?.remainingTimes ?: 0L, smsTimes?.packageDesc ?: "", "")
        }
    }
}
