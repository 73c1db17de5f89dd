/*
 * Shows a list of NormalScene manual scenes in a RecyclerView as invalid cards. Lists are diffed
 * with InvalidManualDiff, each row inflates an InvalidManualItemBinding inside an
 * InvalidManualViewHolder, and binding is left to that holder.
 */
package com.tuya.smart.scene.home.invalid

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.home.databinding.InvalidManualItemBinding
import com.tuya.smart.scene.model.NormalScene

class InvalidManualAdapter(
    private val onManualClickListener: OnInvalidManualClickListener
) : ListAdapter<NormalScene, RecyclerView.ViewHolder>(InvalidManualDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = InvalidManualItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InvalidManualViewHolder(binding, onManualClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below holds because onCreateViewHolder creates only InvalidManualViewHolder.
        val manualScene = getItem(position)
        (holder as InvalidManualViewHolder).binding(manualScene)
    }
}
