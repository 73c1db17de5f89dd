/*
 * Draws one weekday row: the title comes from the string resource, and the checkbox image depends
 * on whether the flag is '1'.
 */
package com.tuya.samrt.scene.condition.timer

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.TimerOptionItemBinding

class TimerOptionViewHolder(
    private val binding: TimerOptionItemBinding,
    private val onOptionClickListener: (weekday: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun binding(optionData: Pair<Int, Char>) {
        val (@StringRes weekday, checked) = optionData
        binding.cellTimerOption.apply {
            setTitle(context.getString(weekday))
            setInfoFunctionButtonImage(
                ContextCompat.getDrawable(
                    context,
                    if (checked == '1') R.drawable.scene_ic_checkbox_checked else R.drawable.scene_ic_checkbox_uncheck
                )
            )

            // Position 0 rounds its top corners, and a position equal to childCount - 1 rounds its
            // bottom corners. All other rows are square, so the list looks like one rounded card.
            when (layoutPosition) {
                0 -> setCornerRadii(floatArrayOf(12f, 12f, 0f, 0f))
                childCount - 1 -> setCornerRadii(floatArrayOf(0f, 0f, 12f, 12f))
                else -> setCornerRadius(0f)
            }
        }
        // The listener is set again on each bind so that a recycled holder reports the weekday of
        // its current item.
        binding.root.setOnClickListener {
            onOptionClickListener(weekday)
        }
    }
}
