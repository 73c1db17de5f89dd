package com.tuya.samrt.scene.condition.weather

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.core.whileViewSubscribed
import com.tuya.smart.scene.core.domain.condition.LoadWeatherListUseCase
import com.tuya.smart.scene.model.condition.WeatherData
import com.tuya.smart.scene.model.result.getData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class WeatherListViewModel @Inject constructor(
    loadWeatherListUseCase: LoadWeatherListUseCase
) : ViewModel() {

    /**
     * Maps each result from the use case to display rows, taking entitySubId and entityName from
     * each WeatherData. When getData yields null, the rows become an empty list. stateIn also
     * starts from an empty list, so collectors get an empty list before the loaded rows arrive.
     */
    val weatherList: StateFlow<List<WeatherListData>> = loadWeatherListUseCase(Unit).map {
        it.getData<List<WeatherData>>()?.map {
            WeatherListData(
                entitySubId = it.entitySubId,
                weatherTypeName = it.entityName
            )
        } ?: listOf()
    }.stateIn(viewModelScope, whileViewSubscribed, listOf())
}
