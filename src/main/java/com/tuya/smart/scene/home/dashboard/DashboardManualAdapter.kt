/*
 * Feeds NormalScene items into a list of manual-scene tiles, using DashboardManualDiff to work out
 * updates. Every holder gets the same onExecuteManual callback, which receives the scene and its
 * adapter position when a tile is tapped.
 */
package com.tuya.smart.scene.home.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.home.databinding.DashboardManualItemBinding
import com.tuya.smart.scene.model.NormalScene

class DashboardManualAdapter(private val onExecuteManual: (NormalScene,Int) -> Unit) :
    ListAdapter<NormalScene, RecyclerView.ViewHolder>(DashboardManualDiff) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = DashboardManualItemBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false
        )

        return DashboardManualViewHolder(binding, onExecuteManual)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever creates DashboardManualViewHolder.
        val normalScene = getItem(position)
        (holder as DashboardManualViewHolder).binding(normalScene)
    }
}
