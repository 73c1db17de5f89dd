/*
 * Binds one condition datapoint name into a list cell that shows a title and an arrow, and reports
 * taps through the callback given by the adapter.
 */
package com.tuya.smart.scene.device.datapoint

import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.scene.device.databinding.ConditionDatapointItemBinding

class ConditionDataPointViewHolder(
    private val binding: ConditionDatapointItemBinding,
    private val onDatapointClickListener: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun binding(datapointName: String) {
        with(binding.cellConditionDatapoint) {
            setShowArrow(true)
            setTitle(datapointName)
            binding.root.setOnClickListener {
                // bindingAdapterPosition is read when the tap happens, so the callback gets the
                // row's current position, not the one it had when bound.
                onDatapointClickListener.invoke(bindingAdapterPosition)
            }
        }
    }
}
