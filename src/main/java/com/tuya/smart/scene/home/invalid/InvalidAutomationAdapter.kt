/*
 * Shows a list of NormalScene automations in a RecyclerView as invalid-automation cards. Lists are
 * diffed with InvalidAutomationDiff, each row inflates an InvalidAutomationItemBinding inside an
 * InvalidAutomationViewHolder, and the click listener is handed to every holder.
 */
package com.tuya.smart.scene.home.invalid

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.home.databinding.InvalidAutomationItemBinding
import com.tuya.smart.scene.model.NormalScene

class InvalidAutomationAdapter(
    private val onAutomationClickListener: OnInvalidAutomationClickListener
) : ListAdapter<NormalScene, RecyclerView.ViewHolder>(InvalidAutomationDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = InvalidAutomationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InvalidAutomationViewHolder(binding, onAutomationClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only InvalidAutomationViewHolder, as
        // there is a single view type.
        val automationScene = getItem(position)
        (holder as InvalidAutomationViewHolder).binding(automationScene)
    }
}
