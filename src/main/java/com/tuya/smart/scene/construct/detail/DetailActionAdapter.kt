/*
 * Shows ActionItem rows in a ListAdapter, using ActionItemDiff to work out which rows changed.
 * Every holder gets the same click callback, and onBindViewHolder fills each holder with the item
 * at its position.
 */
package com.tuya.smart.scene.construct.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.extensions.ActionItem
import com.tuya.smart.scene.construct.ActionItemDiff
import com.tuya.smart.scene.construct.databinding.DetailActionItemBinding

class DetailActionAdapter(
    private val onActionClickListener: (ActionItem) -> Unit
) : ListAdapter<ActionItem, RecyclerView.ViewHolder>(ActionItemDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DetailActionItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return DetailActionViewHolder(binding, onActionClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as DetailActionViewHolder).binding(item)
    }
}
