/*
 * Renders one action datapoint row: its title, whether it can still be picked, and a preview of
 * its current value. Beans already chosen are dimmed to 0.2 alpha, lose the arrow and stop taking
 * clicks. Other beans are fully shown and clickable. The preview depends on functionType: a light
 * function shows a circle tinted with the value as a hex color, a common function shows the value
 * as text, and any other type shows nothing.
 */
package com.tuya.smart.scene.device.datapoint

import android.content.Context
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.business.util.ColorUtil
import com.tuya.smart.scene.device.R
import com.tuya.smart.scene.device.databinding.ActionDatapointListItemBinding
import com.tuya.smart.scene.device.datapointdetail.DeviceActionDetailBean
import com.tuya.smart.scene.device.datapointdetail.DpCodeType

class DatapointListViewHolder(
    private val binding: ActionDatapointListItemBinding,
    val showDpList: (bean: DeviceActionDetailBean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * setOnClickListener makes the view clickable itself, so the isClickable assignments below
     * must run after it to have the final say.
     */
    fun binding(bean: DeviceActionDetailBean) {
        binding.root.setOnClickListener {
            showDpList(bean)
        }
        with(binding.cellDatapointList) {
            setTitle(bean.functionName)
        }
        // Both branches set all three properties, since a recycled holder may still carry the
        // other state.
        if (bean.isHasChoose) {
            binding.cellDatapointList.setShowArrow(false)
            binding.root.alpha = 0.2f
            binding.root.isClickable = false
        } else {
            binding.cellDatapointList.setShowArrow(true)
            binding.root.alpha = 1.0f
            binding.root.isClickable = true
        }
        bean.apply {
            // The info area is cleared first, so a null currentValue leaves it empty.
            binding.cellDatapointList.setInfoType(0)
            binding.cellDatapointList.setInfoText("")
            if (this.currentValue != null) {
                // Function types other than light and common leave the info area empty.
                when(this.functionType){
                    DpCodeType.FUNCTION_TYPE_LIGHT.type->{
                        // 4: custom view info type
                        binding.cellDatapointList.setInfoType(4)
                        // A new ImageView is created on every bind, using the application context
                        // from MicroContext.
                        val circleView =
                            ImageView(MicroContext.getApplication() as Context?).apply {
                                setImageResource(R.drawable.action_light_show_circle)
                                // The value is turned into a string and parsed by ColorUtil as a
                                // hex color, so a light function's current value must be a color
                                // string.
                                setColorFilter(ColorUtil.hexStringToColor((bean.currentValue.toString())))
                            }
                        binding.cellDatapointList.setInfoCustomView(circleView)
                    }
                    DpCodeType.FUNCTION_TYPE_COMMON.type->{
                        // 0: text info type
                        binding.cellDatapointList.setInfoType(0)
                        binding.cellDatapointList.setInfoText(this.currentValue.toString())
                    }
                }

            }
        }
    }
}
