/*
 * Lists a recommendation's SceneConditions in the detail row layout. Each row is filled through
 * bindingCondition and reports taps to the shared listener. RecommendConditionDiff compares old
 * and new lists.
 */
package com.tuya.smart.scene.recommend.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.recommend.databinding.RecommendDetailItemBinding

class RecommendConditionAdapter(
    private val onRecommendClickListener: OnRecommendClickListener
) : ListAdapter<SceneCondition, RecyclerView.ViewHolder>(
    RecommendConditionDiff
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecommendDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            RecommendDetailViewHolder(this, onRecommendClickListener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position).apply {
            (holder as RecommendDetailViewHolder).bindingCondition(this)
        }
    }

}
