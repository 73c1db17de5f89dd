/*
 * Fills one result row of the Zigbee scene validation list from a SceneZigbeeValidateDialogBean.
 * The label is built from the device's first room name, the entity name and any display pairs from
 * actionDisplayNew. The row's icon and status text are then chosen from errCode. The progress bar
 * is hidden on every bind, so a row always shows a final result, never a pending state.
 */
package com.tuya.smart.scene.construct.zigbee

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.SceneDialogZigbeeValidateResultItemBinding
import com.tuya.smart.scene.model.constant.SceneValidateResultType
import com.tuya.smart.scene.model.device.SceneZigbeeValidateDialogBean
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.uispecs.component.IconView

internal class SceneZigbeeValidateDialogViewHolder(private val binding: SceneDialogZigbeeValidateResultItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun binding(sceneZigbeeValidateDialogBean: SceneZigbeeValidateDialogBean) {
       // For a device whose rooms are ["Kitchen"] and whose name is "Lamp", with one map value
       // ["a","b"], the label becomes "Kitchen Lamp a:b".
       val showText = StringBuilder().apply {
                val deviceId = sceneZigbeeValidateDialogBean.sceneAction.entityId
                if(deviceId != null) {
                    val roomNames = RelationUtil.queryRoomNameByDevice(deviceId)
                    // Only the first room is used; a device with no room, or a null entityId, gets
                    // no room prefix.
                    if (roomNames.isNotEmpty()) {
                        append(roomNames[0]).append(" ")
                    }
                }
                append(sceneZigbeeValidateDialogBean.sceneAction.entityName).append(" ")
                // Every non-null map value must hold at least two elements, since indexes 0 and 1
                // are read directly. Pairs from several entries are appended with no separator
                // between them.
                sceneZigbeeValidateDialogBean.sceneAction.actionDisplayNew?.let { map->
                    map.forEach {
                            it.value?.let {displayTime->
                                append(displayTime[0]).append(":").append(displayTime[1])
                            }
                        }
                }
        }
        binding.tvDevName.text = showText
        binding.pbSceneExecute.visibility = View.GONE
        // Any code other than VALIDATE_RESULT_SUCCESS gets the close icon, including codes that
        // the status list below does not name.
        if (sceneZigbeeValidateDialogBean.errCode != SceneValidateResultType.VALIDATE_RESULT_SUCCESS.type) {
            binding.ivDevIcon.setData(IconView.IconType.CLOSE, TyTheme.B4().n6)
        } else {
              binding.ivDevIcon.setData(IconView.IconType.TICK, TyTheme.m3)
        }
        binding.tvSceneStatus.visibility = View.VISIBLE
        // The else branch covers success and also any unlisted error code, so an unknown code
        // shows the close icon alongside the add-success text.
        binding.tvSceneStatus.text = binding.root.context.resources.getString(
            when {
                sceneZigbeeValidateDialogBean.errCode == SceneValidateResultType.VALIDATE_RESULT_OVERNUMBER.type -> {
                    R.string.scene_device_over_number
                }
                sceneZigbeeValidateDialogBean.errCode == SceneValidateResultType.VALIDATE_RESULT_TIMEOUT.type -> {
                    R.string.scene_device_time_out
                }
                sceneZigbeeValidateDialogBean.errCode == SceneValidateResultType.VALIDATE_RESULT_OVERAREA.type -> {
                    R.string.scene_device_over_area
                }
                sceneZigbeeValidateDialogBean.errCode == SceneValidateResultType.VALIDATE_RESULT_WRITEERROR.type -> {
                    R.string.scene_device_write_error
                }
                sceneZigbeeValidateDialogBean.errCode == SceneValidateResultType.VALIDATE_RESULT_OTHERERROR.type -> {
                    R.string.scene_device_other_error
                }
                sceneZigbeeValidateDialogBean.errCode == SceneValidateResultType.VALIDATE_RESULT_GWTIMEOUT.type -> {
                    R.string.scene_device_gw_time_out
                }
                else -> {
                    R.string.scene_device_add_success
                }
            }
        )
    }
}
