/*
 * Room row for one city in the location table, keyed by city_id and tagged with the country_code
 * that LocationFstDao filters on.
 */
package com.tuya.smart.scene.repository.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tuya.smart.scene.model.condition.LocationCity

@Entity
data class LocationEntity(
    @ColumnInfo(name = "area") val area: String?,
    @ColumnInfo(name = "province") val province: String?,
    @ColumnInfo(name = "city") val city: String?,
    @PrimaryKey
    @ColumnInfo(name = "city_id") val cityId: String?,
    @ColumnInfo(name = "pinyin") val pinyin: String?,
    @ColumnInfo(name = "country_code") val countryCode: String
) {
    /**
     * Builds the LocationCity model from the row, leaving countryCode out of the result.
     */
    fun mapToLocation() : LocationCity {
        return LocationCity(area, province, city, cityId, pinyin)
    }
}
