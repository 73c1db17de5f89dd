/*
 * Lists condition datapoint names as plain strings, diffed by ConditionDatapointDiff. It creates
 * one ConditionDataPointViewHolder per row and gives each the shared click callback, which
 * receives the tapped row's position.
 */
package com.tuya.smart.scene.device.datapoint

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.scene.device.databinding.ConditionDatapointItemBinding

class ConditionDatapointListAdapter(
    private val onDatapointClickListener: (Int) -> Unit
) :
    ListAdapter<String, RecyclerView.ViewHolder>(ConditionDatapointDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ConditionDatapointItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConditionDataPointViewHolder(binding, onDatapointClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below holds only because onCreateViewHolder always builds a
        // ConditionDataPointViewHolder, whatever the view type.
        val datapointName = getItem(position)
        (holder as ConditionDataPointViewHolder).binding(datapointName)
    }
}
