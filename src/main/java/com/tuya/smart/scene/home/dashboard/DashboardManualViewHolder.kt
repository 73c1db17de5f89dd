/*
 * Paints one manual-scene tile from a NormalScene with its background color, name and cover icon,
 * which is tinted white. A tap hands the scene and its current adapter position to
 * onExecuteManual.
 */
package com.tuya.smart.scene.home.dashboard

import android.graphics.Color
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.home.databinding.DashboardManualItemBinding
import com.tuya.smart.scene.model.NormalScene

class DashboardManualViewHolder(
    private val binding: DashboardManualItemBinding,
    private val onExecuteManual: (NormalScene,Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun binding(dashboardManual: NormalScene) {
        binding.root.apply {

            dashboardManual.displayColor?.let {
                // displayColor is stored without a leading '#', so a value like FF8800 is parsed
                // as #FF8800.
                val color = Color.parseColor("#$it")
                binding.root.setBackgroundColor(color)
            }

            dashboardManual.name?.let {
                setContent(it)
            }

            dashboardManual.coverIcon?.let {
                setIconImageURI(Uri.parse(it))
                setSceneIconColorFilter(Color.WHITE)
            }

            setOnClickListener {
                // bindingAdapterPosition is read when the tap happens, not at bind time, so it
                // reflects any moves made since binding.
                onExecuteManual(dashboardManual, bindingAdapterPosition)
            }
        }
    }
}
