/*
 * Fetches all guide banners from the extension repository as one BannerList. It takes no input and
 * adds no caching or filtering of its own.
 */
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.ext.BannerList
import com.tuya.smart.scene.repository.api.ExtRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class LoadGuideBannerSceneUseCase @Inject constructor(
    private val extRepository: ExtRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, BannerList>(dispatcher) {
    override suspend fun execute(parameters: Unit): BannerList {
        return extRepository.getGuideBannerAll()
    }
}
