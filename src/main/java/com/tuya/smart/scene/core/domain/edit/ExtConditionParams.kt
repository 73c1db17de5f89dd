/*
 * Bundles optional scene-level settings: name, preconditions, display color, icon, a top flag and
 * a condition match type.
 */
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.model.constant.ConditionMatch
import com.tuya.smart.scene.model.edit.PreCondition

/**
 * Every field is mutable, nullable and defaulted, so callers may fill only some; showTop starts
 * true and conditionMatch starts MATCH_TYPE_OR.
 */
data class ExtConditionParams (var sceneName: String? = null,
                               var scenePreConditions: List<PreCondition>? =null,
                               var displayColor : String ?= null,
                               var sceneIcon : String ?= null,
                               var showTop:Boolean? =true ,
                               var conditionMatch : ConditionMatch ?=ConditionMatch.MATCH_TYPE_OR)
