/*
 * Lets a RecyclerView diff treat weather enum options with the same weatherSubType as one row,
 * redrawing that row only when the whole WeatherEnumData differs by equals.
 */
package com.tuya.samrt.scene.condition.weather.detail

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.model.condition.WeatherEnumData

internal object WeatherEnumDataDiff : DiffUtil.ItemCallback<WeatherEnumData>() {
    override fun areItemsTheSame(oldItem: WeatherEnumData, newItem: WeatherEnumData): Boolean =
        oldItem.weatherSubType == newItem.weatherSubType

    override fun areContentsTheSame(oldItem: WeatherEnumData, newItem: WeatherEnumData): Boolean =
        oldItem == newItem
}
