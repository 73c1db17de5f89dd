/*
 * Converts domain models (scenes, cities and execution log details) into database entity rows.
 * Most fields are copied one to one. Each mapper also adds the context its source object lacks: a
 * list position for scenes, a country code for cities, and a relation id plus event id for log
 * details.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.log.ExecuteLogDetail
import com.tuya.smart.scene.repository.db.LocationEntity
import com.tuya.smart.scene.repository.db.LogEntity
import com.tuya.smart.scene.repository.db.SceneEntity

/**
 * position is stored as index. Its meaning is set by the caller, for example the scene's place in
 * the list being saved.
 */
internal fun NormalScene.mapToEntity(position:Int): SceneEntity{
    return SceneEntity(
        sceneId = this.id,
        matchType = matchType,
        ownerId = ownerId,
        name = name,
        coverIcon = coverIcon,
        // A scene without conditions is stored with a single placeholder condition of entity type 99
        conditions = if (conditions.isNullOrEmpty()) {
            // Because of this replacement, a stored row's conditions are never null or empty, so
            // anything reading rows back must recognise the entity type 99 placeholder.
            listOf(SceneCondition().apply {
                entityType = 99
            })
        } else conditions,
        displayColor = displayColor,
        actions = actions,
        enabled = isEnabled,
        boundForPanel = isBoundForPanel,
        stickyOnTop = isStickyOnTop,
        boundForWiFiPanel = boundForWiFiPanel,
        newLocalScene = isNewLocalScene,
        localLinkage = isLocalLinkage,
        arrowIconUrl = arrowIconUrl,
        preConditions = preConditions,
        panelType = panelType,
        disableTime = disableTime,
        fullData = isFullData,
        outOfWork = outOfWork,
        index = position
    )
}

internal fun LocationCity.mapToEntity(countryCode: String): LocationEntity {
    // These arguments are positional, so their order must match LocationEntity's constructor.
    // Reordering either side could swap values of the same type without a compile error.
    return LocationEntity(
        area, province, city, cityId, pinyin, countryCode
    )
}

/**
 * relationId is stored as relationId, and eventId links each detail row to its execution event;
 * execStatus is stored by its value.
 */
internal fun ExecuteLogDetail.mapToEntity(relationId: Long, eventId: String): LogEntity {
    // All fields other than the two parameters and execStatus are copied unchanged from the
    // detail.
    return LogEntity(
        actionEntityId = actionEntityId,
        actionId = actionId,
        actionEntityName = actionEntityName,
        executeTime = executeTime,
        errorCode = errorCode,
        execStatus = execStatus.value,
        errorMsg = errorMsg,
        actionEntityUrl = actionEntityUrl,
        actionExecutor = actionExecutor,
        detail = detail,
        relationId = relationId,
        eventId = eventId
    )
}
