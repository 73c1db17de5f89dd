/*
 * Diffs DeviceBean lists for RecyclerView, matching devices by devId.
 */
package com.tuya.smart.scene.home.offline

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.sdk.bean.DeviceBean

internal object OfflineDeviceDiff : DiffUtil.ItemCallback<DeviceBean>() {
    override fun areItemsTheSame(oldItem: DeviceBean, newItem: DeviceBean): Boolean =
        oldItem.devId == newItem.devId

    /**
     * A row is rebound only when its name, icon URL or online flag changes.
     */
    override fun areContentsTheSame(oldItem: DeviceBean, newItem: DeviceBean): Boolean =
        oldItem.name == newItem.name && oldItem.iconUrl == newItem.iconUrl && oldItem.isOnline == newItem.isOnline
}
