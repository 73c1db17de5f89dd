/*
 * Fills one row's cell with a ConditionItem's icon, title and caption, and reports a tap on the
 * row as the item's type through the given callback.
 */
package com.tuya.smart.scene.construct.guide

import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.construct.databinding.ExtConstructConditionItemBinding
import com.tuya.smart.scene.model.condition.ConditionItem
import com.tuya.smart.widget.common.cell.TYCommonCell

class ExtConstructConditionViewHolder(
    private val binding: ExtConstructConditionItemBinding,
    private val onConditionClickListener: ((Int) -> Unit),
) : RecyclerView.ViewHolder(binding.root) {

    fun binding(item: ConditionItem) {
        binding.cellExtConditionItem.apply {
            setShowIcon(true)
            setShowArrow(true)
            // conditionName and conditionHint are string resource ids, resolved against the cell's
            // context.
            setTitle(context.getString(item.conditionName))
            setCaption(context.getString(item.conditionHint))
            setIcon(item.conditionIcon)
        }
        // The listener is replaced on every bind, so a recycled holder reports the type of the
        // item it shows now.
        binding.root.setOnClickListener {
            onConditionClickListener.invoke(item.type)
        }
    }
}
