/*
 * Pairs an unliked recommendation's id with the repository's boolean outcome.
 */
package com.tuya.smart.scene.core.domain.recommend

data class UnlikeRecommendResult(val recommendId: Long, val result: Boolean)
