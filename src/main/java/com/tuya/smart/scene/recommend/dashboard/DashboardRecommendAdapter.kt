/*
 * Shows recommended scenes as a RecyclerView list. Each row is inflated into a
 * DashboardRecommendViewHolder that gets both callbacks, then bound to the scene at its position.
 * DashboardRecommendDiff decides which rows change when a new list is submitted.
 */
package com.tuya.smart.scene.recommend.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.recommend.databinding.DashboardRecommendItemBinding

class DashboardRecommendAdapter(
    private val unlikeRecommend: (Long) -> Unit,
    private val launchRecommendDetail: (RecommendScene) -> Unit,
) : ListAdapter<RecommendScene, RecyclerView.ViewHolder>(
    DashboardRecommendDiff
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView attaches the row
        // itself.
        return DashboardRecommendItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            DashboardRecommendViewHolder(this, unlikeRecommend, launchRecommendDetail)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as DashboardRecommendViewHolder).binding(item)
    }

}
