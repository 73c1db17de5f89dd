/*
 * Lets a list differ match zigbee validation rows and pick which to redraw.
 */
package com.tuya.smart.scene.construct.zigbee

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.model.device.SceneZigbeeValidateDialogBean

internal object SceneZigbeeValidateDialogDiff : DiffUtil.ItemCallback<SceneZigbeeValidateDialogBean>() {
    /**
     * Same row when the scene actions share an entity id, whatever else changed.
     */
    override fun areItemsTheSame(oldItem: SceneZigbeeValidateDialogBean, newItem: SceneZigbeeValidateDialogBean): Boolean =
        oldItem.sceneAction.entityId == newItem.sceneAction.entityId

    /**
     * Such rows are redrawn only when equals reports a difference.
     */
    override fun areContentsTheSame(oldItem: SceneZigbeeValidateDialogBean, newItem: SceneZigbeeValidateDialogBean): Boolean =
        oldItem == newItem
}
