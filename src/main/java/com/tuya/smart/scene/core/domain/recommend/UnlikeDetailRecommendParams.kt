/*
 * Holds the inputs for UnlikeDetailRecommendUseCase: the relation id and the recommendation to
 * dislike.
 */
package com.tuya.smart.scene.core.domain.recommend

data class UnlikeDetailRecommendParams(
    val relationId: Long,
    val recommendId: String,
)
