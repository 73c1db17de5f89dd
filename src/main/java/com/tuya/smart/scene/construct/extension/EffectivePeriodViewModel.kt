/*
 * Holds the time-check precondition that is being edited for a scene and exposes it as a read-only
 * StateFlow. It starts from a default covering the whole day on every weekday in the device's time
 * zone. loadEffectiveTime can replace it wholesale, and updateEffectiveTime patches it field by
 * field. locateCity resolves coordinates to a city on viewModelScope and feeds the result back
 * through updateEffectiveTime. locateCityByCityId returns its lookup result to the caller without
 * touching the state.
 */
package com.tuya.smart.scene.construct.extension

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.core.domain.condition.LocateCityByCoordinateUseCase
import com.tuya.smart.scene.core.domain.extension.LocateCityByCityIdUseCase
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.model.constant.TimeInterval
import com.tuya.smart.scene.model.edit.PreCondition
import com.tuya.smart.scene.model.edit.PreConditionExpr
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.getData
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class EffectivePeriodViewModel @Inject constructor(
    private val locateCityByCoordinateUseCase: LocateCityByCoordinateUseCase,
    private val locateCityByCityIdUseCase: LocateCityByCityIdUseCase
) : ViewModel() {

    private val _preCondition = MutableStateFlow(
        PreCondition().apply {
            condType = "timeCheck"
            expr = PreConditionExpr().apply {
                cityName = ""
                cityId = ""
                start = EFFECTIVE_PERIOD_START
                end = EFFECTIVE_PERIOD_END
                // every day of the week
                loops = "1111111"
                timeInterval = TimeInterval.TIME_INTERVAL_ALL_DAY.value
                // The zone is read once, when the ViewModel is created, so a later change to the
                // device zone shows up only if updateEffectiveTime passes one.
                timeZoneId = TimeZone.getDefault().id
            }
        }
    )
    val preCondition: StateFlow<PreCondition> = _preCondition

    fun loadEffectiveTime(preCondition: PreCondition?) {
        // A null argument leaves the current value, whether the default or an earlier loaded one,
        // untouched.
        preCondition ?: return

        _preCondition.value = preCondition
    }

    fun updateEffectiveTime(
        pTimeInterval: String? = null,
        pTimeLoop: String? = null,
        pTimeZoneId: String? = null,
        pStart: String? = null,
        pEnd: String? = null,
        pCityName: String? = null,
        pCityId: String? = null
    ) {
        // Every null argument keeps the matching field from the current value, so
        // updateEffectiveTime(pStart = "08:00") changes only start and keeps end, loops, city and
        // time zone as they were.
        val originalPreCondition = preCondition.value

        val expr = PreConditionExpr().apply {
            cityName = pCityName ?: originalPreCondition.expr.cityName
            cityId = pCityId ?: originalPreCondition.expr.cityId
            start = pStart ?: originalPreCondition.expr.start
            end = pEnd ?: originalPreCondition.expr.end
            loops = pTimeLoop ?: originalPreCondition.expr?.loops
            timeInterval = pTimeInterval ?: originalPreCondition.expr.timeInterval
            timeZoneId = pTimeZoneId ?: originalPreCondition.expr.timeZoneId
        }
        //创建一个新的数据模型来帮助改变flow的状态
        val updatePreCondition = PreCondition().apply {
            // condType is carried over unchanged, and no argument of this method can alter it.
            condType = originalPreCondition.condType
            this.expr = expr
        }

        _preCondition.value = updatePreCondition
    }

    fun locateCity(lon: String, lat: String, forceName: String? = null) {
        viewModelScope.launch {
            //通过地址获取城市名称
            val locationCityResult = locateCityByCoordinateUseCase(Pair(lon, lat))
            //更新时间段组件上的城市名称
            locationCityResult.getData()?.let {
                // When the lookup yields no data, nothing changes; forceName, if given, replaces
                // only the city name, while cityId still comes from the lookup.
                updateEffectiveTime(
                    pCityName = forceName ?: it.city,
                    pCityId = it.cityId
                )
            }
        }
    }

    /**
     * Unlike locateCity, this suspends and hands the result back without updating the
     * precondition.
     */
    suspend fun locateCityByCityId(id: Long): Result<LocationCity?> {
        return locateCityByCityIdUseCase(id)
    }
}
