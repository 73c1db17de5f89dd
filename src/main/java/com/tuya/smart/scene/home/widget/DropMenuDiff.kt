/*
 * Compares dropdown menu entries by equality only. An entry is either the same item with unchanged
 * contents, or a different item.
 */
package com.tuya.smart.scene.home.widget

import androidx.recyclerview.widget.DiffUtil

internal object DropMenuDiff : DiffUtil.ItemCallback<DropdownMenuType>() {
    override fun areItemsTheSame(oldItem: DropdownMenuType, newItem: DropdownMenuType): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: DropdownMenuType, newItem: DropdownMenuType): Boolean =
        oldItem == newItem
}
