/*
 * Returns the lock device member list for the given Long id straight from the condition
 * repository. A null list passes through unchanged.
 */
package com.tuya.smart.scene.core.domain.condition

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.condition.LockDeviceMember
import com.tuya.smart.scene.repository.api.ConditionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LoadLockDeviceMemberListUseCase @Inject constructor(
    private val conditionRepository: ConditionRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long,List<LockDeviceMember>?>(dispatcher) {
    override suspend fun execute(parameters: Long): List<LockDeviceMember>? {
        return conditionRepository.getLockDeviceMemberAll(parameters)
    }

}
