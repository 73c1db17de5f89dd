/*
 * Keys each executed action's log row by actionId. The row is redrawn only when execStatus,
 * actionEntityName or errorMsg changes, so a change in any other field does not trigger a rebind.
 */
package com.tuya.smart.scene.record.detail

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.model.log.ExecuteLogDetail

internal object SceneLogDetailDiff : DiffUtil.ItemCallback<ExecuteLogDetail>() {
    override fun areItemsTheSame(oldItem: ExecuteLogDetail, newItem: ExecuteLogDetail): Boolean =
        oldItem.actionId == newItem.actionId

    override fun areContentsTheSame(oldItem: ExecuteLogDetail, newItem: ExecuteLogDetail): Boolean =
        oldItem.execStatus == newItem.execStatus && oldItem.actionEntityName == newItem.actionEntityName && oldItem.errorMsg == newItem.errorMsg
}
