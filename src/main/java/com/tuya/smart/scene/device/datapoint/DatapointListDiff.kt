/*
 * Decides how DatapointListAdapter matches and animates rows when a new list of action beans is
 * submitted.
 */
package com.tuya.smart.scene.device.datapoint

import android.text.TextUtils

import androidx.recyclerview.widget.DiffUtil

import com.tuya.smart.scene.device.datapointdetail.DeviceActionDetailBean

object DatapointListDiff : DiffUtil.ItemCallback<DeviceActionDetailBean>() {
    override fun areItemsTheSame(
        oldItem: DeviceActionDetailBean,
        newItem: DeviceActionDetailBean
    ): Boolean {
        // Two beans count as the same item whenever their hash codes match.
        return oldItem.hashCode() == newItem.hashCode()
    }

    override fun areContentsTheSame(
        oldItem: DeviceActionDetailBean,
        newItem: DeviceActionDetailBean
    ): Boolean {
        // Contents count as equal when functionName matches, and TextUtils.equals also treats two
        // nulls as equal.
        return TextUtils.equals(oldItem.functionName, newItem.functionName)
    }
}
