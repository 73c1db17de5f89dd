/*
 * Gets a product URL by unpacking a Triple of Long, String and String into the repository's
 * getProductUrl, run on the injected dispatcher.
 */
package com.tuya.smart.scene.core.domain.recommend

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.ext.ProductUrl
import com.tuya.smart.scene.repository.api.RecommendRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LoadProductUrlUseCase @Inject constructor(
    private val recommendRepository: RecommendRepository,
    private val dispatcher: CoroutineDispatcher
) : UseCase<Triple<Long, String, String>, ProductUrl?>(dispatcher) {
    /**
     * The order of second and third must match getProductUrl's arguments, because both have the
     * same type, and a null result is returned as is.
     */
    override suspend fun execute(parameters: Triple<Long, String, String>): ProductUrl? {
        return recommendRepository.getProductUrl(
            parameters.first,
            parameters.second,
            parameters.third
        )
    }
}
