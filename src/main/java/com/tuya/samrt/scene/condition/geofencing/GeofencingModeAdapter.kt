/*
 * Shows geofencing type rows in a RecyclerView, diffing submitted lists with GeofencingModeDiff.
 * Each view holder receives the checkMode callback, so taps on a row reach the adapter's owner.
 */
package com.tuya.samrt.scene.condition.geofencing

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.scene.condition.databinding.GeofencingModeItemBinding
import com.tuya.smart.scene.model.constant.GeofencingType

class GeofencingModeAdapter(private val checkMode: (type: GeofencingType) -> Unit) :
    ListAdapter<GeofencingMode, RecyclerView.ViewHolder>(GeofencingModeDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = GeofencingModeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GeofencingModeViewHolder(binding, checkMode)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val geofencingMode = getItem(position)
        (holder as GeofencingModeViewHolder).run {
            binding(geofencingMode)
        }
    }
}
