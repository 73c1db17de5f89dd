/*
 * Feeds NormalScene items into a RecyclerView. ListAdapter diffs submitted lists with
 * AutomationDiff, and each row inflates a NormalManualItemBinding wrapped in a
 * NormalManualViewHolder that shares the one click listener. Binding passes the scene at that
 * position to the holder.
 */
package com.tuya.smart.scene.home.manual

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.home.databinding.NormalManualItemBinding
import com.tuya.smart.scene.model.NormalScene

class NormalManualAdapter(private val onManualClickListener: OnManualClickListener) : ListAdapter<NormalScene, RecyclerView.ViewHolder>(AutomationDiff) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = NormalManualItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NormalManualViewHolder(binding, onManualClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val manualScene = getItem(position)
        // The cast holds because onCreateViewHolder only creates NormalManualViewHolder.
        val holder = holder as NormalManualViewHolder
        holder.binding(manualScene)
    }

}
