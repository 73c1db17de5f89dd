/*
 * Lists DropdownMenuType entries in a RecyclerView. A new item view is inflated for each holder,
 * and each click is passed to the supplied callback. Updates go through submitList and are
 * compared with DropMenuDiff.
 */
package com.tuya.smart.scene.home.widget

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.scene.home.databinding.DropdownMenuItemBinding

internal class DropMenuAdapter(
    private val onItemClick: (type: DropdownMenuType) -> Unit
) :
    ListAdapter<DropdownMenuType, RecyclerView.ViewHolder>(DropMenuDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DropdownMenuItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The callback is handed to each holder, which calls it with the item it is currently
        // bound to.
        return DropMenuViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns DropMenuViewHolder.
        val dropMenuData = getItem(position)
        (holder as DropMenuViewHolder).binding(dropMenuData)
    }
}
