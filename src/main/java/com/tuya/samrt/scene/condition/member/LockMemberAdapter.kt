/*
 * Turns a list of LockDeviceMember items into rows of one view type and passes a shared tap
 * callback to every holder so that a row tap reports its member id. Changes between submitted
 * lists are worked out by LockMemberDiff.
 */
package com.tuya.samrt.scene.condition.member

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.condition.databinding.FamilyMemberItemBinding
import com.tuya.smart.scene.model.condition.LockDeviceMember

class LockMemberAdapter(
    private val checkMember: (memberId: Long) -> Unit
) : ListAdapter<LockDeviceMember, RecyclerView.ViewHolder>(LockMemberDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FamilyMemberItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LockMemberViewHolder(binding, checkMember)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        (holder as LockMemberViewHolder).binding(data)
    }

}
