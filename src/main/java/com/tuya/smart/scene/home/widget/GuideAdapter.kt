/*
 * Lists GuideBanner items, showing each through GuideViewHolder. The diff callback passed to
 * ListAdapter decides how updates to the list are applied.
 */
package com.tuya.smart.scene.home.widget

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.scene.home.databinding.SceneGuideItemBinding
import com.tuya.smart.scene.model.ext.GuideBanner

internal class GuideAdapter : ListAdapter<GuideBanner, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<GuideBanner>() {
    override fun areItemsTheSame(oldItem: GuideBanner, newItem: GuideBanner): Boolean {
        // Banners count as the same item when their iconUrl matches, so two banners with equal
        // iconUrl are treated as one item across updates.
        return oldItem.iconUrl == newItem.iconUrl
    }

    override fun areContentsTheSame(oldItem: GuideBanner, newItem: GuideBanner): Boolean {
        // Only context is compared, so a change confined to any other field does not trigger a
        // rebind.
        return oldItem.context == newItem.context
    }
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = SceneGuideItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GuideViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val banner = getItem(position)
        (holder as GuideViewHolder).binding(banner)
    }
}
