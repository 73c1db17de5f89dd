/*
 * Matches rows by weekday resource id and redraws a row only when its flag character changed, so
 * one toggle refreshes one row.
 */
package com.tuya.samrt.scene.condition.timer

import androidx.recyclerview.widget.DiffUtil

object TimerOptionDiff : DiffUtil.ItemCallback<Pair<Int, Char>>() {

    override fun areItemsTheSame(oldItem: Pair<Int, Char>, newItem: Pair<Int, Char>): Boolean {
        return oldItem.first == newItem.first
    }

    override fun areContentsTheSame(oldItem: Pair<Int, Char>, newItem: Pair<Int, Char>): Boolean {
        return oldItem.second == newItem.second
    }
}
