/*
 * Rows held as (String, Boolean) pairs match on their String and redraw when either part differs,
 * for example when only the Boolean flips.
 */
package com.tuya.samrt.scene.condition.weather.detail

import androidx.recyclerview.widget.DiffUtil

internal object WeatherValueDataDiff : DiffUtil.ItemCallback<Pair<String, Boolean>>() {
    override fun areItemsTheSame(oldItem: Pair<String, Boolean>, newItem: Pair<String, Boolean>): Boolean =
        oldItem.first == newItem.first

    override fun areContentsTheSame(oldItem: Pair<String, Boolean>, newItem: Pair<String, Boolean>): Boolean =
        oldItem == newItem
}
