/*
 * Matches device-choice rows for a list differ and flags changed ones for redraw.
 */
package com.tuya.smart.scene.device.choose

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.model.device.DeviceChooseItem

internal object DeviceChooseDiff : DiffUtil.ItemCallback<DeviceChooseItem>() {
    /**
     * Both id and type must match, so one id under two types is two rows.
     */
    override fun areItemsTheSame(oldItem: DeviceChooseItem, newItem: DeviceChooseItem): Boolean =
        oldItem.deviceId == newItem.deviceId && oldItem.deviceType == newItem.deviceType

    override fun areContentsTheSame(oldItem: DeviceChooseItem, newItem: DeviceChooseItem): Boolean =
        oldItem == newItem
}
