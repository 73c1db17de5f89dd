/*
 * Shows a list of ConditionItem rows: the ListAdapter diffs submitted lists with
 * ConditionItemDiff, onCreateViewHolder gives every holder the shared click callback, and
 * onBindViewHolder hands each holder its item.
 */
package com.tuya.smart.scene.construct.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.construct.ConditionItemDiff
import com.tuya.smart.scene.construct.databinding.ExtConstructConditionItemBinding
import com.tuya.smart.scene.model.condition.ConditionItem

class ExtConstructConditionAdapter(
    private val onConditionClickListener: ((Int) -> Unit),
) : ListAdapter<ConditionItem, RecyclerView.ViewHolder>(ConditionItemDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ExtConstructConditionItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return ExtConstructConditionViewHolder(binding, onConditionClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem reads from the list last passed to submitList; the cast below holds because
        // onCreateViewHolder only creates ExtConstructConditionViewHolder.
        val item = getItem(position)
        (holder as ExtConstructConditionViewHolder).binding(item)
    }
}
