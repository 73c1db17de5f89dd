/*
 * Turns the scene condition service's callbacks into suspend functions and publishes the available
 * condition kinds and weather conditions as state flows. getConditionAll fetches the full
 * condition list, adds the device entity types after a fixed default list, and emits both flows.
 * getWeatherCondition does the same weather mapping but only returns the result. City lists are
 * read from the local database first and fetched remotely and cached only when the database has
 * none. Lock members come from the home plugin's member query.
 */
package com.tuya.smart.scene.repository.repository

import com.alibaba.fastjson.JSONObject
import com.tuya.sdk.core.PluginManager
import com.tuya.smart.home.sdk.bean.MemberBean
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback
import com.tuya.smart.interior.api.ITuyaHomePlugin
import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.model.condition.ConditionItemDetail
import com.tuya.smart.scene.model.condition.ConditionItemList
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.model.condition.LockDeviceMember
import com.tuya.smart.scene.model.condition.WeatherData
import com.tuya.smart.scene.model.condition.WeatherEnumData
import com.tuya.smart.scene.model.condition.WeatherValueData
import com.tuya.smart.scene.model.constant.DatapointType
import com.tuya.smart.scene.repository.api.ConditionRepository
import com.tuya.smart.scene.repository.db.SceneDataBase
import com.tuya.smart.scene.repository.util.DBUtil
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class DefaultConditionRepository @Inject constructor(
    private val sceneService: ISceneService,
    private val sceneDb: SceneDataBase
) :
    ConditionRepository {
    /**
     * These are always the first entries of the published list, and getConditionAll copies them
     * rather than changing this list.
     */
    private val defaultConditionItemList = listOf(99, 3, 6, 1)
    /**
     * Starting with the defaults means collectors see the four default kinds before any fetch has
     * finished.
     */
    private val _conditionItemList = MutableStateFlow(defaultConditionItemList)
    private val _weatherData = MutableStateFlow(emptyList<WeatherData>())
    /**
     * Resolved on first use, so the plugin lookup happens only when lock members are first
     * requested.
     */
    private val homePlugin by lazy {
        PluginManager.service(ITuyaHomePlugin::class.java)
    }

    override val conditionItemList: StateFlow<List<Int>> get() = _conditionItemList

    override val weatherData: StateFlow<List<WeatherData>> get() = _weatherData

    /**
     * Each callback resumes the coroutine once; on failure the error code is dropped and only the
     * message is carried in the thrown Exception.
     */
    override suspend fun getLocalByCoordinate(lon: String, lat: String): LocationCity =
        suspendCoroutine {
            sceneService.conditionService().getLocalByCoordinate(lon, lat, object :
                IResultCallback<LocationCity> {
                override fun onSuccess(result: LocationCity) {
                    it.resume(result)
                }

                override fun onError(errorCode: String, errorMessage: String) {
                    it.resumeWithException(Exception(errorMessage))
                }

            })
        }

    /**
     * The result always comes from a second database read, not from the remote list. For example,
     * if the database is empty and the remote call returns three cities, they are saved and read
     * back. If the remote list is empty, nothing is saved and the method returns an empty list. A
     * remote error propagates as an exception.
     */
    override suspend fun getLocalCityAll(countryCode: String): List<LocationCity> {
        val dbCityAll = DBUtil.getDbCityAll(countryCode, sceneDb)
        if (dbCityAll.isNullOrEmpty()) {
            val remoteLocalCityAll = getRemoteLocalCityAll(countryCode)
            if (remoteLocalCityAll.isNotEmpty()) {
                DBUtil.saveCity(countryCode, remoteLocalCityAll, sceneDb)
            }
        }

        return DBUtil.getDbCityAll(countryCode, sceneDb)?.map { it.mapToLocation() } ?: listOf()
    }

    /**
     * A null remote result becomes an empty list, so the caller's isNotEmpty check never sees
     * null.
     */
    private suspend fun getRemoteLocalCityAll(countryCode: String): List<LocationCity> =
        suspendCoroutine {
            sceneService.conditionService().getLocalCityAll(countryCode, object :
                IResultCallback<List<LocationCity>?> {
                override fun onSuccess(result: List<LocationCity>?) {
                    it.resume(result ?: listOf())
                }

                override fun onError(errorCode: String, errorMessage: String) {
                    it.resumeWithException(Exception(errorMessage))
                }

            })
        }

    /**
     * Same callback-to-coroutine pattern as getLocalByCoordinate, keyed by city id.
     */
    override suspend fun getLocalByCityId(cityId: Long): LocationCity = suspendCoroutine {
        sceneService.conditionService().getLocalByCityId(cityId, object :
            IResultCallback<LocationCity> {
            override fun onSuccess(result: LocationCity) {
                it.resume(result)
            }

            override fun onError(errorCode: String, errorMessage: String) {
                it.resumeWithException(Exception(errorMessage))
            }

        })
    }

    /**
     * Example: if devConds carry entity types 7 and 9, the flow gets [99, 3, 6, 1, 7, 9]; repeated
     * types are not removed. A null result emits only the defaults and an empty weather list. The
     * conditions are emitted before the weather data.
     */
    override suspend fun getConditionAll(relationId: Long, showFahrenheit: Boolean) {
        val conditionAll = getConditionAllData(relationId, showFahrenheit)
        val mutableList = defaultConditionItemList.toMutableList()
        mutableList.addAll(conditionAll?.devConds?.map { it.entityType } ?: listOf())
        _conditionItemList.emit(mutableList)
        _weatherData.emit(conditionAll?.envConds?.buildWeatherList() ?: listOf())
    }

    /**
     * Uses the same fetch as getConditionAll but leaves both state flows untouched.
     */
    override suspend fun getWeatherCondition(
        relationId: Long,
        showFahrenheit: Boolean
    ): List<WeatherData> {
        val conditionAll = getConditionAllData(relationId, showFahrenheit)
        return conditionAll?.envConds?.buildWeatherList() ?: listOf()
    }

    /**
     * Members whose memberStatus is 3 are left out, and each remaining member starts with false as
     * its last constructor value. A null member list gives an empty result, and a failure throws
     * with the error text.
     */
    override suspend fun getLockDeviceMemberAll(relationId: Long): List<LockDeviceMember> =
        suspendCoroutine {
            homePlugin?.memberInstance?.queryMemberList(relationId, object :
                ITuyaGetMemberListCallback {
                override fun onSuccess(members: MutableList<MemberBean>?) {
                    it.resume(members?.filter { member -> member.memberStatus != 3 }
                        ?.map { member ->
                            LockDeviceMember(
                                member.headPic,
                                member.nickName,
                                member.memberId,
                                false
                            )
                        }
                        ?: listOf())
                }

                override fun onError(errorCode: String?, error: String?) {
                    it.resumeWithException(Exception(error))
                }

            })
        }


    private suspend fun getConditionAllData(
        relationId: Long,
        showFahrenheit: Boolean,
        windSpeedUnit: String = ""
    ): ConditionItemList? =
        suspendCoroutine {
            sceneService.conditionService().getConditionAll(relationId, showFahrenheit,
                windSpeedUnit, object : IResultCallback<ConditionItemList?> {
                    override fun onSuccess(result: ConditionItemList?) {
                        // A null result is passed on; callers fall back to the default condition
                        // kinds and an empty weather list.
                        it.resume(result)
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        it.resumeWithException(Exception(errorMessage))
                    }
                })
        }

    /**
     * Works on a nullable list, so a missing envConds gives an empty list. For each detail, an
     * unknown or missing datapoint type falls back to enum. The starting value is set to the
     * property minimum. Missing min, max and step become 0, and a missing unit becomes an empty
     * string. Operators are parsed from a JSON string array: for example, ["<","==",">"] gives
     * ("<",true), ("==",false) and (">",false).
     */
    private fun List<ConditionItemDetail>?.buildWeatherList(): List<WeatherData> =
        this?.map { detail ->
            WeatherData(
                entityType = detail.entityType,
                entitySubId = detail.entitySubId,
                icon = detail.newIcon,
                datapointType = DatapointType.getByValue(detail.property?.property?.type)
                    ?: DatapointType.DATAPOINT_TYPE_ENUM,
                entityName = detail.entityName,
                valueData = WeatherValueData(
                    value = detail.property?.property?.min ?: 0,
                    // only the first operator is flagged
                    operators = JSONObject.parseArray(
                        detail.operators,
                        String::class.java
                    )?.mapIndexed { index, operator ->
                        Pair(operator, index == 0)
                    } ?: listOf(),
                    unit = detail.property?.property?.unit ?: "",
                    min = detail.property?.property?.min ?: 0,
                    max = detail.property?.property?.max ?: 0,
                    step = detail.property?.property?.step ?: 0
                ),
                enumData = detail.valueRangeJson?.map {
                    // Each valueRangeJson entry is read by position: element 0 becomes the subtype
                    // and element 1 becomes the name, both through toString.
                    WeatherEnumData(
                        weatherSubType = it[0].toString(),
                        weatherName = it[1].toString()
                    )
                } ?: listOf()
            )
        } ?: listOf()
}
