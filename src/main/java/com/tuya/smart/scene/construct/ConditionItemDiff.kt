/*
 * Lets a RecyclerView list differ match condition items by type and redraw a matched row only when
 * its shown fields change.
 */
package com.tuya.smart.scene.construct

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.model.condition.ConditionItem

internal object ConditionItemDiff : DiffUtil.ItemCallback<ConditionItem>() {
    override fun areItemsTheSame(oldItem: ConditionItem, newItem: ConditionItem): Boolean =
        oldItem.type == newItem.type

    /**
     * Compares only disable, conditionName and conditionIcon, so a change to any other field
     * leaves the row as drawn.
     */
    override fun areContentsTheSame(oldItem: ConditionItem, newItem: ConditionItem): Boolean =
        oldItem.disable == newItem.disable && oldItem.conditionName == newItem.conditionName && oldItem.conditionIcon == newItem.conditionIcon
}
