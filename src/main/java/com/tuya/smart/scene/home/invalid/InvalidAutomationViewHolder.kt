/*
 * Draws one NormalScene automation as a card marked invalid and passes taps on to the listener.
 * binding sets the title, switch state, alpha and up to four icons, then calls setInvalidLogic
 * last, so the invalid styling replaces what was set before it.
 */
package com.tuya.smart.scene.home.invalid

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.extensions.getCloudIcon
import com.tuya.smart.scene.business.extensions.getLocalIcon
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.InvalidAutomationItemBinding
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.uibizcomponents.sceneAutoCard.bean.AutoCardSceneIcon

class InvalidAutomationViewHolder(
    private val binding: InvalidAutomationItemBinding,
    private val onAutomationClickListener: OnInvalidAutomationClickListener
) :
    RecyclerView.ViewHolder(binding.root) {

    fun binding(smartScene: NormalScene) {

        val cardAutomation = binding.cardAutomation

        smartScene.name?.let {
            cardAutomation.setTitle(it)
        }
        cardAutomation.setSwitchState(smartScene.isEnabled)

        // setInvalidLogic later resets the container alpha to 0.4f, so only the card alpha of 0.9
        // or 1.0 remains.
        cardAutomation.mVgDevContainer.alpha = if (smartScene.isEnabled) 1f else 0.8f
        cardAutomation.alpha = if (!smartScene.isEnabled) 0.9f else 1.0f

        // Icons go in this order: conditions, one separator, then actions. A null conditions or
        // actions list adds none.
        val statusIcons = mutableListOf<AutoCardSceneIcon>()

        smartScene.conditions?.let {
            statusIcons.addAll(it.map { condition ->
                AutoCardSceneIcon(
                    condition.getCloudIcon(), condition.getLocalIcon(),
                    null,
                    R.drawable.scene_ic_device_remove,
                    false
                )
            })
        }

        // Separator between the condition icons and the action icons
        statusIcons.add(AutoCardSceneIcon(true))

        smartScene.actions?.let {
            statusIcons.addAll(it.map { action ->
                AutoCardSceneIcon(
                    action.getCloudIcon(), action.getLocalIcon(),
                    null,
                    R.drawable.scene_ic_device_remove,
                    false
                )
            })
        }

        // Only four icons are kept. With 3 conditions and 2 actions the list holds 6, and the card
        // gets the 3 conditions plus the separator.
        cardAutomation.setDeviceIcons(statusIcons.take(4))
        // This must run after the lines above, since it overrides the container alpha and the
        // subtitle.
        setInvalidLogic()

        // The scene id is captured on each bind, so a recycled holder opens the item it currently
        // shows.
        cardAutomation.setOnClickListener {
            onAutomationClickListener.launchAutomationDetail(smartScene.id)
        }
    }

    private fun setInvalidLogic() {
        binding.cardAutomation.apply {
            binding.cardAutomation.mTvSwitchIcon.visibility = View.INVISIBLE
            binding.cardAutomation.mTvArrowIcon.visibility = View.INVISIBLE
            binding.cardAutomation.showInvalidIcon(true)
            binding.cardAutomation.mVgDevContainer.alpha = 0.4f
            binding.cardAutomation.mTvSubTitle.setTextColor(Color.parseColor("#FFA000"))
            binding.cardAutomation.mTvSubTitle.text = context.getString(R.string.ty_scene_invalid_tip)
        }
    }
}
