/*
 * Binds one (type, count, enabled) triple to a list cell. The cell gets a title by type, a dimmed
 * title and attention icon when disabled, and a count text when the count is positive. A click
 * passes the whole triple back to the listener.
 */
package com.tuya.smart.scene.action.linkage

import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.action.R
import com.tuya.smart.scene.action.databinding.LinkageTypeItemBinding
import com.tuya.smart.scene.model.constant.SceneType

class LinkageTypeViewHolder(
    private val binding: LinkageTypeItemBinding,
    private val onTypeClickListener: (Triple<SceneType, Int, Boolean>) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun binding(itemData: Triple<SceneType, Int, Boolean>) {
        val (type, number, enable) = itemData
        binding.cellLinkageType.apply {
            setInfoType(0)
            setShowArrow(true)
            // Any type other than automation gets the execute title; only automation gets the
            // touch title.
            setTitle(
                context.getString(
                    if (type == SceneType.SCENE_TYPE_AUTOMATION) R.string.ty_touch_smart else R.string.ty_execute_secene
                )
            )

            // disabled type: dim the title and show the attention icon
            if (!enable) {
                titleView?.alpha = 0.4f
                setArrowImage(R.drawable.scene_ic_attention)
            }

            // number of linked items
            if (number > 0) {
                // The count fills the type's format string, so 3 linked items yield that string
                // formatted with 3. A count of 0 or less sets no info text.
                setInfoText(
                    String.format(
                        context.getString(if (type == SceneType.SCENE_TYPE_AUTOMATION) R.string.ty_will_touch else R.string.ty_will_exe),
                        number
                    )
                )
            }
        }

        // The listener receives the same triple this row was bound with, which the activity
        // destructures into type and enable.
        binding.root.setOnClickListener {
            onTypeClickListener.invoke(itemData)
        }
    }
}
