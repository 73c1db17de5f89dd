/*
 * Decides which rows the list adapter keeps, moves or rebinds when a new member list is submitted.
 */
package com.tuya.samrt.scene.condition.member

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.model.condition.LockDeviceMember

object LockMemberDiff : DiffUtil.ItemCallback<LockDeviceMember>() {
    override fun areItemsTheSame(oldItem: LockDeviceMember, newItem: LockDeviceMember): Boolean {
        return oldItem.memberId == newItem.memberId
    }

    override fun areContentsTheSame(oldItem: LockDeviceMember, newItem: LockDeviceMember): Boolean {
        // Only the checked flag is compared, so a changed name or avatar with the same flag does
        // not rebind the row.
        return oldItem.checked == newItem.checked
    }

}
