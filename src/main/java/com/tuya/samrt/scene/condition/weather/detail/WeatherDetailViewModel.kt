/*
 * Backs a screen for picking or editing a weather scene condition. It holds the chosen city and
 * the weather detail in two StateFlows; the detail is either a value range with comparison
 * operators or a list of enum choices. loadWeatherData fills the detail either from a fresh type
 * lookup or from the scene being edited, and in the edit case it replays the stored operator,
 * value or enum choice onto that detail. The update methods rebuild WeatherData from the current
 * value and do nothing while it is null, so they only take effect once the detail has loaded.
 * saveWeatherCondition reads the city, the detail and sunTimer back out to fill the condition and
 * hand it to the edit use case.
 */
package com.tuya.samrt.scene.condition.weather.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.condition.LoadEditWeatherDetailUseCase
import com.tuya.smart.scene.core.domain.condition.LoadWeatherDetailUseCase
import com.tuya.smart.scene.core.domain.condition.LocateCityByCoordinateUseCase
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase
import com.tuya.smart.scene.model.condition.ConditionExtraInfo
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.condition.WeatherData
import com.tuya.smart.scene.model.condition.WeatherEnumData
import com.tuya.smart.scene.model.condition.WeatherValueData
import com.tuya.smart.scene.model.constant.WeatherType
import com.tuya.smart.scene.model.result.getData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class WeatherDetailViewModel @Inject constructor(
    private val locateCityByCoordinateUseCase: LocateCityByCoordinateUseCase,
    private val loadWeatherDetailUseCase: LoadWeatherDetailUseCase,
    private val loadEditWeatherDetailUseCase: LoadEditWeatherDetailUseCase,
    private val updateEditConditionUseCase: UpdateEditConditionUseCase,
    private val loadEditSceneUseCase: LoadEditSceneUseCase
) : ViewModel() {

    /**
     * Sun-timer offset on a step scale where 16 means no offset; valueToMinute and minuteToValue
     * convert between this scale and minutes. Loading a sun-timer condition sets it, and
     * saveWeatherCondition uses it to choose the entity id.
     */
    var sunTimer = 16

    /**
     * City shown and saved with the condition: set by locateCity, updateLocationCity and
     * loadWeatherData, and read by saveWeatherCondition for the city name and id.
     */
    private val _locationCity = MutableStateFlow<LocationCity?>(null)
    val locationCity:StateFlow<LocationCity?> = _locationCity

    private val _weatherData = MutableStateFlow<WeatherData?>(null)
    val weatherData:StateFlow<WeatherData?> = _weatherData

    fun locateCity(lon:String, lat:String, forceName: String? = null) {
        viewModelScope.launch {
            // Coordinates go in as a (lon, lat) pair. When getData yields null, forceName is not
            // applied and the null is still emitted, clearing the current city.
            val result = locateCityByCoordinateUseCase(lon to lat).getData()
            if(forceName != null) {
                result?.city = forceName
            }
            _locationCity.emit(result)
        }
    }

    fun updateLocationCity(city: LocationCity?) {
        // Sets the value synchronously, unlike locateCity, which emits from a coroutine.
        _locationCity.value = city
    }

    fun loadWeatherData(weatherType: WeatherType, index:Int?) {
        viewModelScope.launch {
            // A non-negative index reopens an existing condition of the edited scene; null or a
            // negative index loads a blank detail for weatherType.
            if(index != null && index > -1) {
                // Runs for each scene the flow emits; an index at or beyond the condition count is
                // ignored.
                loadEditSceneUseCase(Unit).collect {
                    val conditions = it.getData()?.conditions
                    if(conditions != null && conditions.size > index) {
                        val condition = conditions[index]
                        // Fahrenheit only when the stored unit equals the Fahrenheit constant; a
                        // missing extraInfo or unit counts as not Fahrenheit.
                        val fahrenheit = (condition?.extraInfo?.tempUnit == ConfigUtil.TEMPER_FAHRENHEIT)
                        var entitySubId = condition.entitySubIds
                        // A sun-timer condition is loaded with the sun type's detail, as in the
                        // blank path below.
                        if(WeatherType.WEATHER_TYPE_SUN_TIMER.type == condition.entitySubIds) {
                            entitySubId = WeatherType.WEATHER_TYPE_SUN.type
                        }
                        // The detail must be emitted before the replay steps below, because
                        // changeValueOperator, updateValueWeatherData and updateEnumWeatherData do
                        // nothing while _weatherData is null. A null result leaves the previous
                        // detail in place.
                        loadEditWeatherDetailUseCase(Triple(RelationUtil.relationId_2, entitySubId, fahrenheit)).getData()?.let {
                            _weatherData.emit(it)
                        }

                        if(condition.entitySubIds != WeatherType.WEATHER_TYPE_SUN_TIMER.type) {
                            // The first expr entry is read as a list whose index 1 holds the
                            // operator and index 2 holds the value or enum subtype. Missing
                            // positions fall back to an empty operator, value 0 or an empty
                            // subtype.
                            val expr = (condition.expr.firstOrNull() as List<Any?>?)

                            val location = LocationCity().apply {
                                city = condition.entityName
                                cityId = condition.entityId
                            }
                            _locationCity.emit(location)

                            if(expr != null) {
                                // Value versus enum handling is chosen by the weatherType
                                // argument, not by the stored condition's type.
                                if(WeatherType.valueTypeArray.contains(weatherType)) {
                                    val operator = if(expr.size >= 2) expr[1].toString() else ""
                                    changeValueOperator(operator)
                                    val value = if(expr.size >= 3) expr[2] as Int else 0
                                    updateValueWeatherData(value, condition)
                                } else {
                                    val weatherSubType = if(expr.size >= 3) expr[2].toString() else ""
                                    updateEnumWeatherData(weatherSubType, null)
                                }
                            }
                        } else {
                            // A sun-timer condition stores its first expr entry as a map: cityId,
                            // the chosen sun subtype under type, and the minute offset under the
                            // key named by that subtype.
                            val exprMap = (condition.expr.firstOrNull() as Map<String,Any>?)
                            val location = LocationCity().apply {
                                city = condition.entityName
                                cityId = (exprMap?.get("cityId") as String?) ?: ""
                            }
                            _locationCity.emit(location)

                            val type = (exprMap?.get("type") as String?) ?: ""
                            val value = exprMap?.get(type)?.toString() ?: "16"
                            val minute = value.toIntOrNull()
                            // Minutes are turned back into the step scale; for example, 120
                            // minutes gives 29. An unparsable value sets sunTimer to 16 and passes
                            // null to updateEnumWeatherData.
                            sunTimer = minuteToValue(minute) ?: 16
                            updateEnumWeatherData(type, minuteToValue(minute))
                        }
                    }
                }
            } else {
                // Blank path: each emission replaces the detail, with null when getData yields
                // none.
                loadWeatherDetailUseCase(
                    (if (weatherType == WeatherType.WEATHER_TYPE_SUN_TIMER)
                        WeatherType.WEATHER_TYPE_SUN
                    else
                        weatherType).type).collect {
                    _weatherData.emit(it.getData())
                }
            }
        }
    }

    fun updateValueWeatherData(value:Int, sceneCondition: SceneCondition? = null) {
        _weatherData.value?.let {
            // Builds a new WeatherData with only the value swapped. A null valueData stays null,
            // and the scene condition is kept unless one is passed.
            _weatherData.value = WeatherData(it.entityType, it.entitySubId, it.icon, it.datapointType, it.entityName,
                it.valueData?.let { valueData ->
                    WeatherValueData(value, valueData.operators, valueData.unit, valueData.min, valueData.max, valueData.step)
                }, it.enumData, sceneCondition ?: it.sceneCondition)
        }
    }

    fun changeValueOperator(operator: String) {
        _weatherData.value?.let {
            // operators holds (operator, checked) pairs. The previously checked pair is cleared
            // and the one named operator is checked, so [(<, true), (>, false)] with ">" becomes
            // [(<, false), (>, true)]. An operator not in the list leaves none checked.
            val operatorList = it.valueData?.operators?.toMutableList()
            operatorList?.let { list ->
                list.find { it.second }?.let { checkedData ->
                    val index = list.indexOf(checkedData)
                    list[index] = checkedData.first to false
                }
                list.find { it.first == operator }?.let { checkedData ->
                    val index = list.indexOf(checkedData)
                    list[index] = checkedData.first to true
                }
            }

            // When valueData exists but has no operators, an empty operator list is written.
            _weatherData.value = WeatherData(it.entityType, it.entitySubId, it.icon, it.datapointType, it.entityName,
                it.valueData?.let { valueData ->
                    WeatherValueData(valueData.value, operatorList ?: listOf(), valueData.unit, valueData.min, valueData.max, valueData.step)
                }, it.enumData, it.sceneCondition)
        }
    }

    fun saveWeatherCondition(weatherCondition: SceneCondition, index: Int? = null, weatherData: WeatherData?) {
        viewModelScope.launch {
            // The condition passed in is mutated in place: extraInfo, entityId and entityName are
            // overwritten before it is sent on with index.
            val weatherExtraInfo = ConditionExtraInfo()
            weatherExtraInfo.cityName = _locationCity.value?.city ?: ""

            val useTempUnit = weatherData?.sceneCondition?.extraInfo?.tempUnit
            // A unit already stored on the detail's scene condition wins; a null or empty one
            // falls back to ConfigUtil.tempUnit.
            weatherExtraInfo.tempUnit = if(useTempUnit.isNullOrEmpty()) ConfigUtil.tempUnit else useTempUnit
            if(WeatherType.WEATHER_TYPE_WIND.type == weatherCondition.entitySubIds) {
                // The wind speed unit comes from the held detail, not from the weatherData
                // argument.
                weatherExtraInfo.windSpeedUnit = _weatherData.value?.valueData?.unit
            } else if(WeatherType.WEATHER_TYPE_TEMP.type == weatherCondition.entitySubIds && weatherData != null) {
                weatherData.valueData?.unit?.let {
                    // Set to the Celsius constant for a Celsius unit and to null otherwise; left
                    // untouched when the unit is null.
                    weatherExtraInfo.originTempUnit = if(ConfigUtil.isCelsiusTempUnit(it)) ConfigUtil.TEMPER_CELSIUS else null
                }
            }

            weatherCondition.extraInfo = weatherExtraInfo
            // Depends only on sunTimer: at 16 the city id is used (empty if there is no city), and
            // any other value writes the fixed sun-timer id, whatever the condition's type.
            weatherCondition.entityId = if(sunTimer == 16) _locationCity.value?.cityId ?: "" else "sunsetriseTimer"
            weatherCondition.entityName = _locationCity.value?.city ?: ""
            updateEditConditionUseCase(weatherCondition to index)
        }
    }

    // Value 16 means no offset; 11 steps of 5 minutes each side, then whole hours.
    fun valueToMinute() :Int {
        // Offset in steps from the no-offset value: sunTimer 10 gives -6, i.e. -30 minutes, and 29
        // gives 13, i.e. 120 minutes.
        val time = sunTimer - 16
        if(time == 0) {
            return time
        }

        // Steps within 11 of zero count 5 minutes each, and steps beyond count whole hours.
        // Negating Int.MIN_VALUE wraps back to Int.MIN_VALUE, so the negative range covers every
        // step of -12 and below.
        return when(time) {
            in 1..11 -> {
                time * 5
            }
            in 12..Int.MAX_VALUE -> {
                // 12 gives 60 and 13 gives 120.
                val hours = time - 11
                hours * 60
            }
            in -Int.MIN_VALUE..-12 -> {
                // -12 gives -60 and -13 gives -120.
                val hours = time + 11
                hours * 60
            }
            else -> time * 5
        }
    }

    /**
     * Inverse of valueToMinute. Integer division truncates toward zero, so minutes between marks
     * round toward the no-offset side.
     */
    private fun minuteToValue(minute:Int? ):Int? {
        if(minute == null) {
            return null
        }
        if(minute > -60 && minute < 60) {
             // Under an hour, each 5 minutes is one step: 23 gives 16 + 4 = 20, and -23 gives 12.
             return 16 + minute/5
        } else if(minute >= 60) {
            // Whole hours sit past the 11 five-minute steps: 120 gives 2 + 11 + 16 = 29. Both 90
            // and 60 give 28, so the extra half hour is dropped.
            val steps = minute/60 + 11
            return steps + 16
        } else {
            // -120 gives -2 - 11 + 16 = 3, which valueToMinute maps back to -120.
            val steps = minute/60 - 11
            return steps + 16
        }
    }

    /**
     * Makes weatherSubType the only checked enum entry. Both the previously checked entry and the
     * new one get sunTimerValue written into them, and a subtype not in the list leaves none
     * checked.
     */
    fun updateEnumWeatherData(weatherSubType: String, sunTimerValue: Int? = null) {
        _weatherData.value?.let {
            val enumList = it.enumData.toMutableList()
            enumList.find { it.checked }?.let { enumData ->
                val index = enumList.indexOf(enumData)
                enumList[index] = WeatherEnumData(enumData.weatherSubType, enumData.weatherName, sunTimerValue, false)
            }
            enumList.find { it.weatherSubType == weatherSubType }?.let { enumData ->
                val index = enumList.indexOf(enumData)
                enumList[index] = WeatherEnumData(enumData.weatherSubType, enumData.weatherName, sunTimerValue, true)
            }

            _weatherData.value = WeatherData(it.entityType, it.entitySubId, it.icon, it.datapointType, it.entityName,
                it.valueData, enumList, it.sceneCondition)
        }
    }
}
