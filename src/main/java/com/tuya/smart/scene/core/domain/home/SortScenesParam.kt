/*
 * Carries the relation id and ordered scene ids for one sort request.
 */
package com.tuya.smart.scene.core.domain.home

data class SortScenesParam(
    val relationId: Long, val sceneIds: List<String>
)
