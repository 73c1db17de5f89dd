/*
 * Identifies a log row by sceneId, date and type together, so a day header and a message with the
 * same scene and date stay separate items. A row is redrawn when executeMessage or executeResult
 * changes.
 */
package com.tuya.smart.scene.record.list

import androidx.recyclerview.widget.DiffUtil

internal object SceneLogsDiff : DiffUtil.ItemCallback<LogStatus>() {
    override fun areItemsTheSame(oldItem: LogStatus, newItem: LogStatus): Boolean =
        oldItem.sceneId == newItem.sceneId && oldItem.date == newItem.date && oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: LogStatus, newItem: LogStatus): Boolean =
        oldItem.executeMessage == newItem.executeMessage && oldItem.executeResult == newItem.executeResult
}
