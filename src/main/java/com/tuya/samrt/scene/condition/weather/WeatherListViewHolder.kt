/*
 * Fills one recycled row view. Each bind replaces the click listener, so a reused view reports the
 * entitySubId of its current item, not an earlier one.
 */
package com.tuya.samrt.scene.condition.weather

import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.condition.databinding.WeatherListItemBinding

class WeatherListViewHolder(
    private val binding: WeatherListItemBinding,
    private val onWeatherListener: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun binding(weatherListData: WeatherListData) {
        binding.root.setOnClickListener {
            onWeatherListener(weatherListData.entitySubId)
        }
        binding.cellWeatherList.setTitle(weatherListData.weatherTypeName)
    }
}
