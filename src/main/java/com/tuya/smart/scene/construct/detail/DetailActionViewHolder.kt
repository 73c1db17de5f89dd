/*
 * Fills one action cell with its title, its icon and an arrow that signals its state. It also
 * wires a tap on the row to the adapter's callback.
 */
package com.tuya.smart.scene.construct.detail

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.extensions.ActionItem
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.DetailActionItemBinding

class DetailActionViewHolder(
    private val binding: DetailActionItemBinding,
    private val onActionClickListener: (ActionItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun binding(actionItem: ActionItem) {
        with(binding.cellDetailAction) {
            // Only a manual scene's "appPushTrigger" action is dimmed to 0.4 and shows the
            // attention icon. All other actions get a tinted arrow.
            if (actionItem.isManual() && actionItem.actionType == "appPushTrigger") {
                alpha = 0.4f
                setArrowImage(R.drawable.scene_ic_attention)
            } else {
                setArrowImage(
                    R.drawable.ty_common_cell_ic_arrow_24dp,
                    ContextCompat.getColor(context, R.color.ty_theme_color_b6_n6)
                )
                // The alpha must be reset here because a recycled holder may still carry 0.4 from
                // an earlier dimmed item.
                alpha = 1.0f
            }
            // actionName is a string resource id, so it is resolved through the context.
            setTitle(context.getString(actionItem.actionName))
            setIcon(actionItem.actionIcon)
        }
        // The listener is set again on each bind, so it always passes the item shown now.
        binding.root.setOnClickListener {
            onActionClickListener.invoke(actionItem)
        }
    }
}
