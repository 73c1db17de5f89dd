/*
 * Fills one drop-down row with the icon and label for its menu type. Clicks on the row report that
 * type.
 */
package com.tuya.smart.scene.home.widget

import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.DropdownMenuItemBinding

internal class DropMenuViewHolder(
    private val binding: DropdownMenuItemBinding,
    private val onItemClick: (type: DropdownMenuType) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun binding(dropMenuData: DropdownMenuType) {
        binding.apply {
            // The when covers both enum values, so adding a new DropdownMenuType fails to compile
            // here until it gets an icon and label.
            when (dropMenuData) {
                DropdownMenuType.SCENE_MANAGER -> {
                    ivDropdownIcon.setImageResource(R.drawable.scene_ic_manager)
                    tvDropdownMenu.setText(R.string.ty_scene_menu_manage)
                }
                DropdownMenuType.SCENE_LOG -> {
                    ivDropdownIcon.setImageResource(R.drawable.scene_ic_log)
                    tvDropdownMenu.setText(R.string.ty_scene_menu_log)
                }
            }
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows and not an earlier one.
            root.setOnClickListener {
                onItemClick(dropMenuData)
            }
        }
    }
}
