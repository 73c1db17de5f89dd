/*
 * Binds the linkage list to rows in a RecyclerView, using ChooseLinkageDiff to compute list
 * changes. Every row holder gets the same click callback, which reports the item id, its checked
 * state and whether it contains a geo condition.
 */
package com.tuya.smart.scene.action.linkage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.action.databinding.ChooseLinkageItemBinding

class ChooseLinkageAdapter(
    private val onLinkageClickListener: (String, Boolean, Boolean) -> Unit
) : ListAdapter<ChooseLinkageData, RecyclerView.ViewHolder>(ChooseLinkageDiff) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            ChooseLinkageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChooseLinkageViewHolder(binding, onLinkageClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chooseLinkageData = getItem(position)
        // The cast holds because onCreateViewHolder creates only ChooseLinkageViewHolder, whatever
        // the viewType.
        val linkageHolder = holder as ChooseLinkageViewHolder
        linkageHolder.binding(chooseLinkageData)
    }
}
