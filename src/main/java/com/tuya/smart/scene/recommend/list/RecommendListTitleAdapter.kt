/*
 * Shows plain string titles in a RecyclerView, diffed with TitleDiff, each in a TitleViewHolder
 * inflated from the title item layout. The constructor's titleSize, 20 unless overridden, is
 * passed to every bind. A null titleSize leaves the layout's own text size.
 */
package com.tuya.smart.scene.recommend.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.recommend.databinding.RecommendListTitleItemBinding

class RecommendListTitleAdapter(val titleSize: Int? = 20) :
    ListAdapter<String, RecyclerView.ViewHolder>(TitleDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TitleViewHolder(
            RecommendListTitleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val titleItem = getItem(position)
        (holder as TitleViewHolder).binding(titleItem, titleSize)
    }
}
