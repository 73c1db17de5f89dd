/*
 * Binds one ConditionItem into the condition cell of a RecyclerView row and passes row clicks to a
 * lambda from the owner. A disabled item gets the attention image at 40% opacity. An enabled item
 * gets the arrow image tinted with the theme colour at full opacity.
 */
package com.tuya.smart.scene.construct.detail

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.DetailConditionItemBinding
import com.tuya.smart.scene.model.condition.ConditionItem

class DetailConditionViewHolder(
    private val binding : DetailConditionItemBinding,
    private val onConditionClickListener : (ConditionItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun binding(conditionItem: ConditionItem) {
        with(binding.cellDetailCondition) {
            // Both branches set alpha because a recycled holder would otherwise keep the opacity
            // from the item it showed before.
            if (conditionItem.disable) {
                setArrowImage(R.drawable.scene_ic_attention)
                alpha = 0.4f
            } else {
                setArrowImage(
                    R.drawable.ty_common_cell_ic_arrow_24dp,
                    ContextCompat.getColor(context, R.color.ty_theme_color_b6_n6)
                )
                alpha = 1.0f
            }
            // conditionName is a string resource id, so it is resolved through the cell's context.
            title = context.getString(conditionItem.conditionName)
            icon = conditionItem.conditionIcon
        }

        // The listener is set again on each bind, so a click reports the item now shown and not
        // one from an earlier bind of this reused holder.
        binding.root.setOnClickListener { onConditionClickListener.invoke(conditionItem) }
    }
}
