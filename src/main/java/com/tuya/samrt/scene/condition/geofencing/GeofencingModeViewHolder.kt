/*
 * Binds one geofencing mode row: sets the cell's localized title with an arrow and reports the
 * row's type to the callback on tap.
 */
package com.tuya.samrt.scene.condition.geofencing

import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.scene.condition.databinding.GeofencingModeItemBinding
import com.tuya.smart.scene.model.constant.GeofencingType

class GeofencingModeViewHolder(private val binding: GeofencingModeItemBinding, private val checkMode: (geofencingType: GeofencingType) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    fun binding(mode: GeofencingMode) {
        binding.cellGeofencingMode.setShowArrow(true)
        binding.cellGeofencingMode.setTitle(binding.cellGeofencingMode.context.getString(mode.geofencingName))
        // Each bind sets a new listener, so a recycled holder reports only the mode it was last
        // bound to.
        binding.root.setOnClickListener {
            checkMode(mode.type)
        }
    }
}
