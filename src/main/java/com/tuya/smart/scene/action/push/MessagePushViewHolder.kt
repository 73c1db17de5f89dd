/*
 * Fills one list cell from a PushItemData: icon, name and a checked or unchecked checkbox image,
 * plus a caption for checked rows. Clicking the row passes that item to the callback.
 */
package com.tuya.smart.scene.action.push

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.action.R
import com.tuya.smart.scene.action.databinding.MessagePushItemBinding
import com.tuya.smart.scene.business.extensions.icon
import com.tuya.smart.scene.business.extensions.name
import com.tuya.smart.scene.model.action.PushItemData

class MessagePushViewHolder(
    private val binding: MessagePushItemBinding,
    private val onPushClickListener: (PushItemData) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun binding(pushItemData: PushItemData) {
        binding.cellMessagePush.apply {
            showIcon = true
            infoType = 3
            icon = pushItemData.icon
            title = this.context.getString(pushItemData.name)
            infoFunctionButtonImage = ContextCompat.getDrawable(
                this.context,
                if (pushItemData.checked) R.drawable.scene_ic_checkbox_checked else R.drawable.scene_ic_checkbox_uncheck
            )
            // For checked rows, the caption is the contacts when lastTimes > 0 and unableTip
            // otherwise. For example, lastTimes 0 shows unableTip.
            if (pushItemData.checked) {
                caption =
                    if (pushItemData.lastTimes > 0)
                        pushItemData.contacts
                    else
                        pushItemData.unableTip
            }
        }
        // The listener is set again on each bind, so a click always reports the item most recently
        // bound to this holder.
        binding.root.setOnClickListener {
            onPushClickListener.invoke(pushItemData)
        }
    }
}
