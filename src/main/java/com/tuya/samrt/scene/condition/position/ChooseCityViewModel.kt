/*
 * Backs a city picker: it holds the city located from coordinates, the country's city list and a
 * search-filtered subset, each exposed as a StateFlow. cityList and filterList turn cities into
 * (cityId, display label) pairs and stay active only while a view subscribes. Search and lookup by
 * id read the list's current value, so they find nothing until getCityList_2 has loaded it.
 */
package com.tuya.samrt.scene.condition.position

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.core.whileViewSubscribed
import com.tuya.smart.scene.core.domain.condition.LoadCityListUseCase
import com.tuya.smart.scene.core.domain.condition.LocateCityByCoordinateUseCase
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.model.result.data
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class ChooseCityViewModel @Inject constructor(
    private val locateCityByCoordinateUseCase: LocateCityByCoordinateUseCase,
    private val loadCityListUseCase: LoadCityListUseCase,
    @ApplicationContext context: Context
) : ViewModel() {
    private val _locationCity = MutableStateFlow<LocationCity?>(null)
    val locationCity: StateFlow<LocationCity?> = _locationCity
    private val _cityList = MutableStateFlow<List<LocationCity>>(emptyList())
    private val _filterList = MutableStateFlow<List<LocationCity>>(emptyList())

    private val countryCode = ConfigUtil.getCountryCode(context)

    // Groups cities by the first pinyin letter; the first entry of each group carries the letter as a header.
    val cityList = _cityList
        .map {
            // toSet keeps first-seen order, so the groups come out in pinyin order.
            val sortMap = it.sortedBy { city -> city.pinyin }
            val nameList = sortMap.map { city -> city.pinyin[0] }.toSet()
            val groupData = nameList.associateWith { key ->
                sortMap.filter { city -> city.pinyin[0] == key }
            }
            groupData.flatMap { group ->
                group.value.mapIndexed { index, city ->
                    val key = group.key
                    // Example: pinyin "baoding" and "beijing" give "B Baoding" then "  Beijing";
                    // the two spaces indent rows that have no letter header.
                    val name = buildString {
                        if (index == 0) {
                            append(key.uppercase())
                            append(' ')
                            append(city.city)
                        } else {
                            append("  ")
                            append(city.city)
                        }
                    }
                    city.cityId to name
                }
            }
        }.stateIn(viewModelScope, whileViewSubscribed, emptyList())

    /**
     * Search results carry the plain city name, with no letter header or indent.
     */
    val filterList = _filterList
        .map { data -> data.map { it.cityId to it.city } }
        .stateIn(viewModelScope, whileViewSubscribed, emptyList())

    fun locateCity(lon: String, lat: String) {
        viewModelScope.launch {
            // Longitude goes first in the pair; a result with null data clears the located city.
            val result = locateCityByCoordinateUseCase(Pair(lon, lat))
            _locationCity.emit(result.data)
        }
    }

    fun getCityList_2() {
        viewModelScope.launch {
            val cityListData = loadCityListUseCase(countryCode)
            // A result with null data leaves an empty list rather than the previous one.
            _cityList.emit(cityListData.data?.sortedBy { it.pinyin } ?: emptyList())
        }
    }

    fun searchCityListByWords(keyWords: String) {
        // A blank keyword clears the results instead of matching every city.
        if (keyWords.isBlank()) {
            _filterList.value = emptyList()
        } else {
            // Matches either the name or the pinyin, ignoring case, within the list loaded so far.
            _filterList.value = _cityList.value.filter {
                it.city.contains(keyWords, true) || it.pinyin.contains(keyWords, true)
            }
        }
    }

    /**
     * A blank id returns the located city; otherwise the first loaded city with that id, or null.
     */
    fun getLocateCity(cityId: String = ""): LocationCity? {
        return if (cityId.isBlank()) {
            _locationCity.value
        } else {
            _cityList.value.firstOrNull { it.cityId == cityId }
        }
    }
}
