/*
 * Compares string pairs for a RecyclerView differ: they are the same item when the first strings
 * match and unchanged only when both match. So ("a","x") becoming ("a","y") rebinds one row
 * instead of removing it and adding it again.
 */
package com.tuya.samrt.scene.condition.position

import androidx.recyclerview.widget.DiffUtil

internal object ChooseCityDiff : DiffUtil.ItemCallback<Pair<String, String>>() {
    override fun areItemsTheSame(oldItem: Pair<String, String>, newItem: Pair<String, String>): Boolean =
        oldItem.first == newItem.first

    override fun areContentsTheSame(oldItem: Pair<String, String>, newItem: Pair<String, String>): Boolean =
        oldItem == newItem
}
