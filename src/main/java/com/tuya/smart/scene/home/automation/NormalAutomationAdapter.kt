/*
 * Shows NormalScene items in a RecyclerView, using AutomationDiff to work out changes when a new
 * list is submitted. Every row is a NormalAutomationViewHolder that shares the one click listener
 * given to the adapter.
 */
package com.tuya.smart.scene.home.automation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.home.databinding.NormalAutomationItemBinding
import com.tuya.smart.scene.model.NormalScene

class NormalAutomationAdapter(private val onAutomationClickListener: OnAutomationClickListener) :
    ListAdapter<NormalScene, RecyclerView.ViewHolder>(AutomationDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = NormalAutomationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NormalAutomationViewHolder(binding, onAutomationClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a
        // NormalAutomationViewHolder, with a single view type.
        val automationScene = getItem(position)
        (holder as NormalAutomationViewHolder).binding(automationScene)
    }
}
