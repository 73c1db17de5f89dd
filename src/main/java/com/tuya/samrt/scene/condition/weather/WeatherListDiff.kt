/*
 * Tells a RecyclerView diff which weather list rows are the same entry, by entitySubId, and
 * redraws a row only when the whole WeatherListData differs by equals.
 */
package com.tuya.samrt.scene.condition.weather

import androidx.recyclerview.widget.DiffUtil

internal object WeatherListDiff : DiffUtil.ItemCallback<WeatherListData>() {
    override fun areItemsTheSame(oldItem: WeatherListData, newItem: WeatherListData): Boolean =
        oldItem.entitySubId == newItem.entitySubId

    override fun areContentsTheSame(oldItem: WeatherListData, newItem: WeatherListData): Boolean =
        oldItem == newItem
}
