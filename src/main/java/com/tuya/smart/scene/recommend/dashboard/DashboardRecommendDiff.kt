/*
 * Matches dashboard recommendation cards by id, and skips a rebind only when sameCardAs finds the
 * name, cover icon, display color, background, conditions and actions all equal.
 */
package com.tuya.smart.scene.recommend.dashboard

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.recommend.sameCardAs

internal object DashboardRecommendDiff : DiffUtil.ItemCallback<RecommendScene>() {
    override fun areItemsTheSame(oldItem: RecommendScene, newItem: RecommendScene): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: RecommendScene, newItem: RecommendScene): Boolean =
        oldItem.sameCardAs(newItem)
}

