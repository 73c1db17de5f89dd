/*
 * Binds one NormalScene automation into a card: title, switch state, opacity, a row of condition
 * and action icons, a status subtitle and click handlers. Taps on the card or its top-right arrow
 * open the detail view through OnAutomationClickListener. A tap on the switch icon logs an
 * analytics event and then asks the listener to toggle the scene by id. Geo-fencing rules run last
 * and can dim the card and turn off its clickability, so the order of steps inside binding()
 * matters.
 */
package com.tuya.smart.scene.home.automation

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.extensions.getCanExecuteActionNum
import com.tuya.smart.scene.business.extensions.getCloudIcon
import com.tuya.smart.scene.business.extensions.getLocalIcon
import com.tuya.smart.scene.business.extensions.isContainGeoFencing
import com.tuya.smart.scene.business.extensions.sceneStatusType
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.core.generateBuryingPointData
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.NormalAutomationItemBinding
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneStatusType
import com.tuya.smart.uibizcomponents.sceneAutoCard.bean.AutoCardSceneIcon
import java.util.Locale

class NormalAutomationViewHolder(
    private val binding: NormalAutomationItemBinding,
    private val onAutomationClickListener:OnAutomationClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun binding(smartScene: NormalScene) {
        binding.cardAutomation.apply {
            smartScene.name?.let {
                title = it
            }
            switchState = smartScene.isEnabled
            // A disabled scene is shown at 0.8 alpha for the device icon row and 0.9 alpha for the
            // whole card, and an enabled one at 1 for both.
            val vgDevContainerAlpha = if(smartScene.isEnabled){
                1f
            }else {
                0.8f
            }
            mVgDevContainer.alpha = vgDevContainerAlpha
            val alpha = if(!smartScene.isEnabled){
                0.9f
            }else {
                1f
            }
            setAlpha(alpha)

            // Condition icons come first, then one entry built as AutoCardSceneIcon(true), then
            // action icons, all in list order.
            val icons = arrayListOf<AutoCardSceneIcon>()
            smartScene.conditions?.let {
                icons.addAll(it.map { condition ->
                    AutoCardSceneIcon(
                        getCloudIcon(condition),
                        getLocalIcon(condition),
                        null,
                        R.drawable.scene_ic_device_remove,
                        false
                    )
                })
            }

            icons.add(AutoCardSceneIcon(true))

            smartScene.actions?.let {
                icons.addAll(it.map { action ->
                    AutoCardSceneIcon(
                        getCloudIcon(action),
                        getLocalIcon(action),
                        null,
                        R.drawable.scene_ic_device_remove,
                        false
                    )
                })
            }

            mTvArrowIcon.visibility = View.VISIBLE

            showInvalidIcon(false)

            // Only the first four entries are shown. For example, 2 conditions and 3 actions make
            // 6 entries, and the card shows both conditions, the AutoCardSceneIcon(true) entry and
            // the first action.
            setDeviceIcons(icons.take(4))

            setExceptionLogic(smartScene)

            setRightTopArrowClickListener {
                onAutomationClickListener.launchAutomationDetail(smartScene.id)
            }

            setSwitchIconClickListener {
                val states = smartScene.generateBuryingPointData()
                // The status is the opposite of switchState at click time, so a switch that is on
                // sends "0" and one that is off sends "1".
                states["status"] = if (this.switchState) "0" else "1"
                AnalysisUtil.eventMap("ty_jctb7xnve358ma3me5lpu6afiqbff3a2", states)
                // Only the scene id is passed on, and the card's switchState is not changed here.
                onAutomationClickListener.switchEnable(smartScene.id)
            }

            setOnClickListener {
                onAutomationClickListener.launchAutomationDetail(smartScene.id)
            }

            // This must run after setAlpha above because it overwrites the card alpha. Any
            // geo-fencing dimming replaces the disabled-state value. It must also run after the
            // click listeners are set, because setting them makes the views clickable again.
            setGeoFencing(smartScene)
        }
    }

    // Automations with geo-fencing conditions are dimmed and not clickable unless the account is foreign.
    private fun setGeoFencing(smartScene: NormalScene) {
        binding.cardAutomation.apply {
            val containGeoFencing = smartScene.conditions.isContainGeoFencing()
            val inForeignRegion = ConfigUtil.isForeignAccount()
            // With a geo-fencing condition on a non-foreign account, the alpha is 0.6 and the
            // card, arrow and switch are not clickable. In every other case the alpha is 1.0 and
            // all three are clickable.
            alpha = if (containGeoFencing && inForeignRegion.not()) 0.6f else 1.0f
            isClickable = if (containGeoFencing) inForeignRegion else true
            mTvArrowIcon.isClickable = if (containGeoFencing) inForeignRegion else true
            mTvSwitchIcon.isClickable = if (containGeoFencing) inForeignRegion else true
        }
    }

    private fun setExceptionLogic(smartScene: NormalScene) {
        binding.cardAutomation.apply {
            // The warning color is set first and only the else branch sets the theme color.
            // Offline and removed subtitles keep the warning color, and the color is reset on
            // every bind.
            mTvSubTitle.setTextColor(ContextCompat.getColor(context, R.color.color_FFA000))
            when (smartScene.sceneStatusType()) {
                SceneStatusType.SCENE_STATE_HAS_OFFLINE -> {
                    subTitle = context.getString(R.string.ty_scene_exception_tip_dev_offline)
                }
                SceneStatusType.SCENE_STATE_HAS_REMOVED -> {
                    subTitle = context.getString(R.string.ty_scene_exception_tip_dev_remove)
                }
                else -> {
                    // The subtitle fills in the number of actions that can run, formatted with the
                    // device's default locale.
                    subTitle = String.format(
                        Locale.getDefault(),
                        context.getString(R.string.ty_scene_action_count),
                        smartScene.actions.getCanExecuteActionNum()
                    )
                    mTvSubTitle.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.ty_theme_color_b2_n3
                        )
                    )
                }
            }
        }
    }
}
