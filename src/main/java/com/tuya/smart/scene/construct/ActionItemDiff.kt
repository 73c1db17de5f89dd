/*
 * Two action items count as the same entry when their action types match, and as unchanged when
 * their manual flags match.
 */
package com.tuya.smart.scene.construct

import androidx.recyclerview.widget.DiffUtil

import com.tuya.smart.scene.business.extensions.ActionItem

object ActionItemDiff : DiffUtil.ItemCallback<ActionItem>() {
    override fun areItemsTheSame(oldItem: ActionItem, newItem: ActionItem): Boolean {
        return oldItem.actionType == newItem.actionType
    }

    override fun areContentsTheSame(oldItem: ActionItem, newItem: ActionItem): Boolean {
        // No other field is compared here.
        return oldItem.isManual == newItem.isManual
    }
}
