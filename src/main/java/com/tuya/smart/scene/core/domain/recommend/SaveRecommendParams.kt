/*
 * Bundles the inputs that SaveRecommendUseCase forwards to saveRecommendScene; editScene may be
 * null.
 */
package com.tuya.smart.scene.core.domain.recommend

import com.tuya.smart.scene.model.NormalScene

data class SaveRecommendParams(
    val relationId: Long,
    val recommendId: String,
    val editScene: NormalScene?,
)
