/*
 * Declares condition data for scenes: two state flows for weather options and condition items,
 * plus suspending lookups for cities by coordinate, id or country, and for lock members.
 * getConditionAll returns nothing, while getWeatherCondition returns its list directly. The flows
 * and the lookups are declared separately, and this interface does not say how they are linked.
 */
package com.tuya.smart.scene.repository.api

import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.model.condition.LockDeviceMember
import com.tuya.smart.scene.model.condition.WeatherData

import kotlinx.coroutines.flow.StateFlow

/**
 * Relation ids are Long values, while coordinates come in as Strings, so callers must format them
 * before calling.
 */
interface ConditionRepository {

    /**
     * As a StateFlow, it always holds a current list and gives the latest value to each new
     * collector.
     */
    val weatherData: StateFlow<List<WeatherData>>

    /**
     * Holds bare Int values, with no type to say what each one means.
     */
    val conditionItemList: StateFlow<List<Int>>

    /**
     * 地点
     */

    /**
     * 根据经纬度查询城市信息
     */
    suspend fun getLocalByCoordinate(lon: String, lat: String): LocationCity

    /**
     * 根据城市ID查询城市信息
     */
    suspend fun getLocalByCityId(cityId: Long): LocationCity

    /**
     * 查询城市列表
     */
    suspend fun getLocalCityAll(countryCode: String): List<LocationCity>

    /**
     * 成员
     */

    /**
     * 门锁成员列表
     */
    suspend fun getLockDeviceMemberAll(relationId: Long): List<LockDeviceMember>

    /**
     * 天气
     */
    /**
     * 获取已更新到本地的支持天气条件属性列表
     */
    suspend fun getConditionAll(relationId: Long, showFahrenheit: Boolean)


    /**
     * 获取已更新到本地的支持天气快捷选项列表
     */
    suspend fun getWeatherCondition(relationId: Long, showFahrenheit: Boolean): List<WeatherData>
}
