/*
 * Builds the list of push targets: the message type always comes first, then one item for each SMS
 * or mobile service the repository reports, carrying that service's URL as shopUrl.
 */
package com.tuya.smart.scene.core.domain.action

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.action.PushItemData
import com.tuya.smart.scene.model.constant.PushType
import com.tuya.smart.scene.repository.api.ActionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LoadPushListUseCase @Inject constructor(
    private val actionRepository: ActionRepository,
    private val dispatcher: CoroutineDispatcher
) : UseCase<Unit, List<PushItemData>>(dispatcher) {
    override suspend fun execute(parameters: Unit): List<PushItemData> {
        val pushList = mutableListOf<PushItemData>()
        pushList.add(
            PushItemData(
                PushType.PUSH_TYPE_MESSAGE
            )
        )
        // Only services whose nameKey equals the SMS or mobile type string pass; all others are
        // dropped.
        val addList = actionRepository.getAddServiceAll().filter {
            it.nameKey == PushType.PUSH_TYPE_SMS.type || it.nameKey == PushType.PUSH_TYPE_MOBILE.type
        }
        pushList.addAll(addList.map {
            // If getByValue returns null for a nameKey, the item falls back to the message type.
            PushItemData(
                PushType.getByValue(it.nameKey) ?: PushType.PUSH_TYPE_MESSAGE,
                shopUrl = it.url
            )
        })
        return pushList.toList()
    }
}
