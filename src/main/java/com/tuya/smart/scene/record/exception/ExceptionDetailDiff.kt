/*
 * Keys exception detail rows by detailId. A row counts as changed only when status, msg or
 * detailName differs.
 */
package com.tuya.smart.scene.record.exception

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.model.log.LogDetail

internal object ExceptionDetailDiff : DiffUtil.ItemCallback<LogDetail>() {
    override fun areItemsTheSame(oldItem: LogDetail, newItem: LogDetail): Boolean =
        oldItem.detailId == newItem.detailId

    override fun areContentsTheSame(oldItem: LogDetail, newItem: LogDetail): Boolean =
        oldItem.status == newItem.status && oldItem.msg == newItem.msg && oldItem.detailName == newItem.detailName
}
