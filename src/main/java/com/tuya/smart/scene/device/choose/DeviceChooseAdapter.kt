/*
 * Lists device choices in a RecyclerView, diffing updates through DeviceChooseDiff. Every row,
 * whatever its view type, gets a DeviceChooseViewHolder built from an inflated item binding and
 * given the launchDatapoint callback, so row clicks can report a String, device type and choose
 * type back to the owner.
 */
package com.tuya.smart.scene.device.choose

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.scene.device.databinding.DeviceChooseItemBinding
import com.tuya.smart.scene.model.constant.DeviceChooseType
import com.tuya.smart.scene.model.constant.DeviceType
import com.tuya.smart.scene.model.device.DeviceChooseItem

class DeviceChooseAdapter(private val launchDatapoint: (String, DeviceType, DeviceChooseType) -> Unit) :
    ListAdapter<DeviceChooseItem, RecyclerView.ViewHolder>(
        DeviceChooseDiff
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DeviceChooseViewHolder(
            DeviceChooseItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            launchDatapoint
        )

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val deviceChooseItem = getItem(position)
        // The cast holds because onCreateViewHolder creates only DeviceChooseViewHolder instances.
        val deviceChooseViewHolder = holder as DeviceChooseViewHolder
        deviceChooseViewHolder.binding(deviceChooseItem)
    }
}
