/*
 * Draws one operator pair as a label. The label's text comes from valueStatusMap, and its color
 * and background show whether the pair is checked. A tap sends the operator string to
 * checkOperator.
 */
package com.tuya.samrt.scene.condition.weather.detail

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.extensions.valueStatusMap
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.WeatherValueItemBinding
import kotlin.Pair

class WeatherValueViewHolder(
    private val binding: WeatherValueItemBinding,
    private val checkOperator: (String) -> Unit
): RecyclerView.ViewHolder(binding.root) {
    fun binding(valueData: Pair<String, Boolean>) {
        val operate = valueData.first
        val checked = valueData.second
        // The listener is reset on each bind, so a recycled view reports its current operator.
        binding.root.setOnClickListener {
            checkOperator(operate)
        }
        binding.tvValueStatus.apply {
            // An operator missing from valueStatusMap leaves the text null, which shows as empty.
            text = valueStatusMap[operate]?.let {
                context.getString(it)
            }
            setTextColor(ContextCompat.getColor(context, if(checked) R.color.ty_theme_color_m1_n1 else R.color.ty_theme_color_b6_n2))
            // The background is cleared to null when unchecked, so a recycled view doesn't keep
            // the checked drawable.
            background = if(checked) ContextCompat.getDrawable(binding.root.context, R.drawable.scene_bg_operator_checked) else null
        }
    }
}
