/*
 * Pairs a recommendation id with the nullable outcome of disliking it.
 */
package com.tuya.smart.scene.core.domain.recommend

data class UnlikeDetailRecommendResult(
    val recommendId: String,
    val result: Boolean?,
)
