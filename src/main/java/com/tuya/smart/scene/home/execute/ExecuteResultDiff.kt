/*
 * Tells the adapter how to diff result lists: rows are matched by action id and redrawn only when
 * their execute status changes.
 */
package com.tuya.smart.scene.home.execute

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.execute.model.ActionExecuteResult

internal object ExecuteResultDiff : DiffUtil.ItemCallback<ActionExecuteResult>() {
    override fun areItemsTheSame(
        oldItem: ActionExecuteResult,
        newItem: ActionExecuteResult
    ): Boolean {
        return oldItem.action.id == newItem.action.id
    }

    override fun areContentsTheSame(
        oldItem: ActionExecuteResult,
        newItem: ActionExecuteResult
    ): Boolean {
        // Other fields of a result are ignored, so a change only there does not rebind the row.
        return oldItem.executeStatus == newItem.executeStatus
    }
}
