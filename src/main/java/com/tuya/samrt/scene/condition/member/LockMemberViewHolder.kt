/*
 * Fills one family-member row from a LockDeviceMember with a round avatar, a name and a checkbox
 * image that follows checked. A tap on the row hands the member's id to the callback.
 */
package com.tuya.samrt.scene.condition.member

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.generic.RoundingParams
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.FamilyMemberItemBinding
import com.tuya.smart.scene.model.condition.LockDeviceMember

class LockMemberViewHolder(
    private val binding: FamilyMemberItemBinding,
    private val checkMember: (memberId: Long) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Every property and the click listener are set again on each bind, so a recycled holder shows
     * and reports only the member bound last.
     */
    fun binding(lockDeviceMember: LockDeviceMember) {
        binding.cellFamilyMember.apply {
            setShowIcon(true)
            setInfoType(3)
            iconView?.hierarchy?.roundingParams = RoundingParams.asCircle()
            // A null or empty avatar falls back to the bundled placeholder drawable.
            if (lockDeviceMember.memberAvatar.isNullOrEmpty()) {
                setIcon(R.drawable.scene_ic_member_avatar)
            } else {
                setIcon(lockDeviceMember.memberAvatar)
            }
            // A null name shows as an empty title.
            setTitle(lockDeviceMember.memberName ?: "")
            setInfoFunctionButtonImage(ContextCompat.getDrawable(context, if (lockDeviceMember.checked) R.drawable.scene_ic_checkbox_checked else R.drawable.scene_ic_checkbox_uncheck))
            // The listener captures this bind's member, so a tap sends that member's id and not
            // the id of an earlier one.
            setOnClickListener {
                checkMember.invoke(lockDeviceMember.memberId)
            }
        }
    }

}
