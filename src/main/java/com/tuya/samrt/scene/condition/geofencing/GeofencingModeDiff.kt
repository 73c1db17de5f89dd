/*
 * Tells a RecyclerView differ that two GeofencingMode entries are the same item when their type
 * matches, and unchanged only when equals holds.
 */
package com.tuya.samrt.scene.condition.geofencing

import androidx.recyclerview.widget.DiffUtil

internal object GeofencingModeDiff : DiffUtil.ItemCallback<GeofencingMode>() {
    override fun areItemsTheSame(oldItem: GeofencingMode, newItem: GeofencingMode): Boolean =
        oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: GeofencingMode, newItem: GeofencingMode): Boolean =
        oldItem == newItem
}
