/*
 * Lists a recommendation's SceneActions in the same RecommendDetailViewHolder layout that
 * conditions use. Every row shares one OnRecommendClickListener and is filled through
 * bindingAction. RecommendActionDiff compares old and new lists.
 */
package com.tuya.smart.scene.recommend.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.recommend.databinding.RecommendDetailItemBinding

class RecommendActionAdapter(
    private val onRecommendClickListener: OnRecommendClickListener
) : ListAdapter<SceneAction, RecyclerView.ViewHolder>(
    RecommendActionDiff
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecommendDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            RecommendDetailViewHolder(this, onRecommendClickListener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position).apply {
            (holder as RecommendDetailViewHolder).bindingAction(this)
        }
    }

}
