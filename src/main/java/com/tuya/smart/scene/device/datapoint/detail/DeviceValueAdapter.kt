/*
 * Each list entry pairs an operator string with whether it is chosen. The adapter shows the
 * operator's label from `valueStatusMap`, styles the chosen one, and hands taps to
 * `checkOperator`. `OperatorDiff` keys rows on the operator, so a new list only rebinds rows whose
 * chosen flag changed.
 */
package com.tuya.smart.scene.device.datapoint.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.extensions.valueStatusMap
import com.tuya.smart.scene.device.R
import com.tuya.smart.scene.device.databinding.DeviceValueItemBinding

/**
 * The comparison operators of a value data point (operator, chosen); a tap reports the operator.
 */
class DeviceValueAdapter(private val checkOperator: (String) -> Unit) :
    ListAdapter<Pair<String, Boolean>, RecyclerView.ViewHolder>(OperatorDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        OperatorViewHolder(DeviceValueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (operator, checked) = getItem(position)
        val binding = (holder as OperatorViewHolder).binding
        // Only reports the operator; the highlight moves when a new list is submitted.
        binding.root.setOnClickListener { checkOperator(operator) }
        binding.tvValueStatus.apply {
            // An operator missing from `valueStatusMap` gets null text, so its row shows no label.
            text = valueStatusMap[operator]?.let { context.getString(it) }
            setTextColor(ContextCompat.getColor(context, if (checked) R.color.ty_theme_color_m1_n1 else R.color.ty_theme_color_b6_n2))
            // Cleared when unchecked, because a recycled row may still carry the checked
            // background.
            background = if (checked) ContextCompat.getDrawable(context, R.drawable.scene_bg_operator_checked) else null
        }
    }

    private class OperatorViewHolder(val binding: DeviceValueItemBinding) : RecyclerView.ViewHolder(binding.root)

    private object OperatorDiff : DiffUtil.ItemCallback<Pair<String, Boolean>>() {
        /**
         * For example, old (">", true) and new (">", false) match as the same row with changed
         * content, so only that row rebinds.
         */
        override fun areItemsTheSame(oldItem: Pair<String, Boolean>, newItem: Pair<String, Boolean>) =
            oldItem.first == newItem.first

        override fun areContentsTheSame(oldItem: Pair<String, Boolean>, newItem: Pair<String, Boolean>) =
            oldItem == newItem
    }
}
