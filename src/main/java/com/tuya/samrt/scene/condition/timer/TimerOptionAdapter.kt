/*
 * Shows the weekday/flag pairs in a RecyclerView through ListAdapter, which diffs each submitted
 * list with TimerOptionDiff. Every holder it creates gets the same callback, which reports the
 * clicked weekday's resource id to the owner.
 */
package com.tuya.samrt.scene.condition.timer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.condition.databinding.TimerOptionItemBinding

class TimerOptionAdapter(
    private val onOptionClickListener: (weekday: Int) -> Unit,
) : ListAdapter<Pair<Int, Char>, RecyclerView.ViewHolder>(TimerOptionDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TimerOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TimerOptionViewHolder(binding, onOptionClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val optionData = getItem(position)
        // The cast holds because onCreateViewHolder creates only TimerOptionViewHolder.
        val optionHolder = holder as TimerOptionViewHolder
        optionHolder.binding(optionData)
    }
}
