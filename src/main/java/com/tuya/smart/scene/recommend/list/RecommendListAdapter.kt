/*
 * Displays RecommendScene cards in a RecyclerView, and ListAdapter diffs list updates with
 * RecommendDiff. Each holder is a RecommendListViewHolder built with the shared card width and
 * click callback. Binding hands the item at that position to the holder.
 */
package com.tuya.smart.scene.recommend.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.recommend.databinding.RecommendListItemBinding

class RecommendListAdapter(
    private val cardWidth: Int = -1,
    private val onRecommendClickListener: (RecommendScene, Int) -> Unit
) :
    ListAdapter<RecommendScene, RecyclerView.ViewHolder>(RecommendDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecommendListViewHolder(
            cardWidth,
            RecommendListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onRecommendClickListener
        )
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates RecommendListViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val recommendItem = getItem(position)
        (holder as RecommendListViewHolder).binding(recommendItem)
    }
}
