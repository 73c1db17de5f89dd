/*
 * A popup that lists every DropdownMenuType in a RecyclerView. Choosing manager runs the
 * launchSort callback. Choosing log opens the scene log screen through the log service. The popup
 * then dismisses itself. The content view, adapter and window flags are all set once, when the
 * popup is constructed.
 */
package com.tuya.smart.scene.home.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow

import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.home.databinding.DropdownMenuLayoutBinding

internal class DropdownMenu(context: Context, launchSort: () -> Unit) :
    PopupWindow(context) {
    init {
        val binding =
            DropdownMenuLayoutBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
            )
        val dropMenuAdapter =
            DropMenuAdapter { dropdownMenuType ->
                when (dropdownMenuType) {

                    DropdownMenuType.SCENE_MANAGER -> {
                        launchSort.invoke()
                    }
                    // If getLogService returns null, nothing opens, but the popup still dismisses
                    // below.
                    DropdownMenuType.SCENE_LOG -> MicroServiceUtil.getLogService()
                        ?.goSceneLogActivity(context)
                }
                // Runs after either choice, so any item tap closes the open popup.
                if (isShowing) {
                    dismiss()
                }


            }
        binding.rvDropdownMenu.adapter = dropMenuAdapter
        // Rows appear in enum declaration order: manager first, then log.
        dropMenuAdapter.submitList(DropdownMenuType.values().toList())
        height = WRAP_CONTENT
        width = WRAP_CONTENT
        isOutsideTouchable = true
        // A transparent background, together with isOutsideTouchable, lets a touch outside the
        // popup dismiss it.
        setBackgroundDrawable(ColorDrawable())
        isFocusable = true
        contentView = binding.root
    }
}
