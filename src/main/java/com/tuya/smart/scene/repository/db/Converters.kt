/*
 * Converts the list-typed entity columns to and from JSON text with fastjson, so that each list is
 * stored in a single text column. Each of the four element types has a pair of functions. The
 * from-function writes a list to a string, and the to-function parses that string back into a list
 * of the same class. Room picks a pair by its parameter and return types, so the two halves of
 * each pair must stay symmetric.
 */
package com.tuya.smart.scene.repository.db

import androidx.room.TypeConverter
import com.alibaba.fastjson.JSON
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.edit.PreCondition
import com.tuya.smart.scene.model.log.LogDetail

/**
 * Room type converters for list columns, stored as JSON
 */
class Converters {

    @TypeConverter
    fun fromConditionList(data: List<SceneCondition>?): String {
        return JSON.toJSONString(data)
    }

    @TypeConverter
    fun toConditionList(conditionJson: String?): List<SceneCondition>? {
        return JSON.parseArray(conditionJson, SceneCondition::class.java)
    }

    @TypeConverter
    fun fromActionList(data: List<SceneAction>?): String {
        return JSON.toJSONString(data)
    }

    @TypeConverter
    fun toActionList(actionJson: String?): List<SceneAction>? {
        return JSON.parseArray(actionJson, SceneAction::class.java)
    }

    @TypeConverter
    fun fromPreConditionList(data: List<PreCondition>?): String {
        return JSON.toJSONString(data)
    }

    @TypeConverter
    fun toPreConditionList(preConditionJson: String?): List<PreCondition>? {
        return JSON.parseArray(preConditionJson, PreCondition::class.java)
    }
    /**
     * LogEntity.detail is stored through this pair, so stored rows hold the LogDetail fields as
     * JSON.
     */
    @TypeConverter
    fun fromLogDetailList(data: List<LogDetail>?): String {
        return JSON.toJSONString(data)
    }

    @TypeConverter
    fun toLogDetailList(detailJson: String?): List<LogDetail>? {
        return JSON.parseArray(detailJson, LogDetail::class.java)
    }
}
