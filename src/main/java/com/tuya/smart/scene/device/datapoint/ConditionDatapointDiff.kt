/*
 * Diffs string rows: identity and content are both the value, so edited text means a new row.
 */
package com.tuya.smart.scene.device.datapoint

import androidx.recyclerview.widget.DiffUtil

internal object ConditionDatapointDiff : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
        oldItem == newItem
}
