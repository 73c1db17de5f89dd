/*
 * Binds one device or group row in the device choice list and forwards a tap on that row to a
 * callback supplied by the adapter. The row's caption marks groups and offline devices.
 */
package com.tuya.smart.scene.device.choose

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.device.R
import com.tuya.smart.scene.device.databinding.DeviceChooseItemBinding
import com.tuya.smart.scene.model.constant.DeviceChooseType
import com.tuya.smart.scene.model.constant.DeviceType
import com.tuya.smart.scene.model.device.DeviceChooseItem

class DeviceChooseViewHolder(
    private val binding: DeviceChooseItemBinding,
    private val launchDatapoint: (String, DeviceType, DeviceChooseType) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Every cell property is set on each bind because holders are recycled between rows.
     */
    fun binding(deviceChooseItem: DeviceChooseItem) {
        binding.cellChooseDevice.setShowArrow(true)
        binding.cellChooseDevice.setShowIcon(true)
        // Long names stay on one line and are cut off with an ellipsis at the end.
        binding.cellChooseDevice.titleView?.maxLines = 1
        binding.cellChooseDevice.titleView?.ellipsize = TextUtils.TruncateAt.END
        binding.cellChooseDevice.setTitle(deviceChooseItem.deviceName)
        binding.cellChooseDevice.setIcon(deviceChooseItem.deviceIcon)
        // The group caption takes precedence, so groups are never checked for being offline.
        if (deviceChooseItem.deviceType == DeviceType.GROUP_DEVICE) {
            binding.cellChooseDevice.caption =
                binding.cellChooseDevice.context.resources.getString(R.string.group_item_flag)
        } else if (DeviceUtil.isDeviceNotOnline(deviceChooseItem.deviceId)) {
            val unAvailable =
                binding.cellChooseDevice.context.resources.run { getString(R.string.scene_device_offline) }
            val span = SpannableString(unAvailable)
            // The color span covers the whole string, from 0 to its length, so the entire offline
            // caption is tinted.
            span.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.color_FFA000
                    )
                ), 0, unAvailable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.cellChooseDevice.caption = span
        } else {
            // Clearing the caption keeps an online device from showing a caption left over from a
            // recycled row.
            binding.cellChooseDevice.caption = null
        }
        // The listener is replaced on each bind, so a tap always reports the item currently shown,
        // with its id, device type and choose type.
        binding.root.setOnClickListener {
            launchDatapoint.invoke(
                deviceChooseItem.deviceId,
                deviceChooseItem.deviceType,
                deviceChooseItem.type
            )
        }
    }
}
