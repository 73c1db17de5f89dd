/*
 * Binds one scene condition or action into a reusable list row and reports taps to the listener by
 * adapter position. Both bind methods first reset the cell's icon, arrow, line limits and icon
 * alpha, because a recycled holder keeps the look of its previous row. They then set the title and
 * caption, dim device-backed entries and add a colored removed or offline note through
 * deviceStatus, and finally use the cloud icon or fall back to the local one.
 */
package com.tuya.smart.scene.construct.detail

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.commonbiz.api.family.FamilyConfigUtil
import com.tuya.smart.scene.business.R
import com.tuya.smart.scene.business.extensions.getCloudIcon
import com.tuya.smart.scene.business.extensions.getLocalIcon
import com.tuya.smart.scene.business.extensions.subtitle
import com.tuya.smart.scene.business.extensions.title
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.construct.databinding.SceneDetailItemBinding
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.deviceTypeActionArray
import com.tuya.smart.scene.model.constant.deviceTypeConditionArray
import com.tuya.smart.sdk.bean.DeviceBean

/**
 * Click handlers read bindingAdapterPosition when tapped rather than capturing a position at bind
 * time, so they report the row's current place.
 */
class SceneDetailViewHolder(
    private val binding: SceneDetailItemBinding,
    private val onSceneDetailClickListener: OnSceneDetailClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bindingCondition(condition: SceneCondition) {
        binding.cellSceneDetail.apply {
            setShowIcon(true)
            // Entity type 99 has no detail page, so no arrow is shown
            setShowArrow(condition.entityType != 99)
            titleView?.maxLines = 2
            titleView?.ellipsize = TextUtils.TruncateAt.END
            captionView?.maxLines = 1
            captionView?.ellipsize = TextUtils.TruncateAt.END
            // Resets the 0.4 dimming a recycled row may still carry from an offline or removed
            // device.
            iconView?.alpha = 1f
            title = condition.title(context)
            var subtitleText = SpannableStringBuilder().append(condition.subtitle(context))
            caption = subtitleText
            if (deviceTypeConditionArray.contains(condition.entityType)) {
                // A null entityId is looked up as an empty string. The device may be null, and a
                // null device does not count as offline because the check compares with false.
                val device = DeviceUtil.getDevice(condition.entityId ?: "")
                // A row is dimmed if it is marked deleted, or if its device is found and is
                // offline. A device that is not found and has no delete mark keeps full alpha.
                if (condition.isDevDelMark ||
                    device?.isOnline == false
                ) {
                    iconView?.alpha = 0.4f
                    subtitleText = deviceStatus(context, subtitleText, condition.isDevDelMark, device)
                    caption = subtitleText
                }
            }
            if (getCloudIcon(condition) != null) {
                icon = getCloudIcon(condition)
            } else {
                icon = getLocalIcon(condition)
            }
        }

        binding.root.setOnClickListener {
            // If the row is no longer bound, this can be RecyclerView.NO_POSITION (-1), so the
            // listener should check it.
            onSceneDetailClickListener.onConditionClick(bindingAdapterPosition)
        }
    }

    fun bindingAction(action: SceneAction) {
        binding.cellSceneDetail.apply {
            setShowIcon(true)
            setShowArrow(true)
            iconView?.alpha = 1f
            titleView?.maxLines = 2
            titleView?.ellipsize = TextUtils.TruncateAt.END
            captionView?.maxLines = 1
            captionView?.ellipsize = TextUtils.TruncateAt.END
            title = action.title(context)
            var subtitleText = SpannableStringBuilder()

            if (action.actionExecutor == "deviceGroupDpIssue") {
                // For group actions, entityId must hold a numeric group id, since toLong throws on
                // anything else.
                val groupId = action.entityId.toLong()
                val groupDevices = DeviceUtil.getGroupDevices(groupId)
                // A null device list falls through to the normal subtitle. Only a non-null empty
                // list shows the empty-group text.
                if (groupDevices?.isEmpty() == true) {
                    subtitleText.append(binding.root.resources.getString(R.string.ty_scene_group_empty))
                } else {
                    subtitleText = action.subtitle(context)
                }
            } else {
                subtitleText = action.subtitle(context)
            }
            caption = subtitleText
            if (deviceTypeActionArray.contains(action.actionExecutor)) {
                val device = DeviceUtil.getDevice(action.entityId ?: "")
                // With room support, a title "Lamp" for a device in room "Kitchen" becomes
                // "Lamp[Kitchen]".
                title = getDeviceActionTitle(action.title(context), action.entityId ?: "")
                if (action.isDevDelMark ||
                    device?.isOnline == false) {
                    iconView?.alpha = 0.4f
                    subtitleText = deviceStatus(context, subtitleText, action.isDevDelMark, device)
                    caption = subtitleText
                }
            }
            if (getCloudIcon(action) != null) {
                icon = getCloudIcon(action)
            } else {
                icon = getLocalIcon(action)
            }
        }

        binding.root.setOnClickListener {
            onSceneDetailClickListener.onActionClick(bindingAdapterPosition)
        }
    }

    private fun deviceStatus(
        context: Context,
        subtitle: SpannableStringBuilder,
        isDelete: Boolean,
        device: DeviceBean?
    ): SpannableStringBuilder {
        // The delete mark takes precedence, so a removed device that is also offline shows only
        // the removed note.
        if (isDelete) {
            val text = context.getString(R.string.scene_device_removed)
            subtitle.append(" | " + text)
            val redSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FFA000))
            // The span covers only the appended text, not the " | " separator. For example,
            // subtitle "On" plus "Offline" gives "On | Offline" (length 12), so the span runs from
            // 5 to 12. EXCLUSIVE_INCLUSIVE also colors any text appended later at the end.
            subtitle.setSpan(redSpan, subtitle.length - text.length, subtitle.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        } else if (device?.isOnline == false) {
            val text = context.getString(R.string.scene_device_offline)
            subtitle.append(" | " + text)
            val redSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FFA000))
            subtitle.setSpan(redSpan, subtitle.length - text.length, subtitle.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        return subtitle
    }

    private fun getDeviceActionTitle(title: String, deviceId: String): String {
        if (FamilyConfigUtil.isSupportHomeManager()) {
            var roomName = ""
            // Only the first room name is used. An empty list adds no suffix, so the title is
            // returned unchanged.
            val roomList = RelationUtil.queryRoomNameByDevice(deviceId)
            if (roomList.isNotEmpty()) {
                roomName = "[${roomList.get(0)}]"
            }
            return "$title${roomName}"
        }
        return title
    }
}
