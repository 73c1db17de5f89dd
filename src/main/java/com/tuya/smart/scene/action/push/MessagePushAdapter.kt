/*
 * Lists push items in a RecyclerView, using MessagePushDiff to work out updates. Every row is
 * bound by a MessagePushViewHolder that receives the same click callback.
 */
package com.tuya.smart.scene.action.push

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.action.databinding.MessagePushItemBinding
import com.tuya.smart.scene.model.action.PushItemData

class MessagePushAdapter(
    private val onPushClickListener: (PushItemData) -> Unit
) : ListAdapter<PushItemData, RecyclerView.ViewHolder>(MessagePushDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MessagePushItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MessagePushViewHolder(binding, onPushClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only one view-holder type is ever created, so this cast always holds.
        holder as MessagePushViewHolder
        holder.binding(getItem(position))
    }

}
