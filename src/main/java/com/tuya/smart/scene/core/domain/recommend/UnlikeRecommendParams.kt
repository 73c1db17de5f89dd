/*
 * Carries the relation id and recommendation id for an unlike request.
 */
package com.tuya.smart.scene.core.domain.recommend

data class UnlikeRecommendParams(val relationId: Long, val recommendId: Long)
