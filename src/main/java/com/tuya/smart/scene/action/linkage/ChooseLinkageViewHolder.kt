/*
 * Binds one ChooseLinkageData to a linkage row, giving automation rows theme colours and other
 * rows the item's own hex colour with white text. Tapping the row passes its id, checked state and
 * geofence flag to the caller. Checked automation rows also show a start or stop hint.
 */
package com.tuya.smart.scene.action.linkage

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.action.R
import com.tuya.smart.scene.action.databinding.ChooseLinkageItemBinding
import com.tuya.smart.scene.model.constant.SceneType

internal class ChooseLinkageViewHolder(
    private val binding: ChooseLinkageItemBinding,
    private val onLinkageClickListener: (
        linkageId: String, checked: Boolean, containGeo: Boolean
    ) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun binding(
        chooseLinkageData: ChooseLinkageData
    ) {
        // Assumes the row layout's root background is a GradientDrawable; any other drawable type
        // throws ClassCastException here.
        val backgroundDrawable = binding.root.background as GradientDrawable
        if (chooseLinkageData.sceneType == SceneType.SCENE_TYPE_AUTOMATION) {
            backgroundDrawable.setColor(ContextCompat.getColor(binding.root.context, R.color.ty_theme_color_b3))
            binding.tvLinkageName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.ty_theme_color_b3_n1))
            binding.tvLinkageHint.setTextColor(ContextCompat.getColor(binding.root.context, R.color.ty_theme_color_b3_n3))
            binding.cbLinkage.setHasStroke(false)
            binding.cbLinkage.setStrokeColor(ContextCompat.getColor(binding.root.context, R.color.ty_theme_color_b3_n7))
        } else {
            // linkageColor is stored without the hash, so FF8800 becomes #FF8800; a malformed
            // value makes parseColor throw.
            backgroundDrawable.setColor(Color.parseColor("#" + chooseLinkageData.linkageColor))
            binding.tvLinkageName.setTextColor(Color.WHITE)
            binding.tvLinkageHint.setTextColor(Color.WHITE)
            binding.cbLinkage.setHasStroke(true)
            binding.cbLinkage.setStrokeColor(Color.WHITE)
        }
        binding.cbLinkage.isChecked = chooseLinkageData.checked
        // The checkbox only shows the state, so taps fall through to the root listener set below.
        binding.cbLinkage.isClickable = false
        binding.tvLinkageName.text = chooseLinkageData.linkageName
        // The listener is set again on every bind, so a recycled holder reports the current item's
        // values.
        binding.root.setOnClickListener {
            onLinkageClickListener(
                chooseLinkageData.linkageId,
                chooseLinkageData.checked,
                chooseLinkageData.containGeo
            )
        }
        //场景不需要停止态，只自动化支持状态
        if (chooseLinkageData.sceneType == SceneType.SCENE_TYPE_AUTOMATION
            && chooseLinkageData.checked
        ) {
            binding.tvLinkageHint.visibility = View.VISIBLE
            // A true switch shows the start text and a false one shows the stop text.
            val resId = if (chooseLinkageData.switch)
                R.string.scene_excute_start else R.string.scene_excute_stop
            binding.tvLinkageHint.text = binding.root.context.getString(resId)
        } else {
            binding.tvLinkageHint.visibility = View.GONE
        }

    }

}
