/*
 * Fills one dashboard recommendation row from a RecommendScene. Tapping the row calls
 * launchRecommendDetail with the scene, and the row's delete control calls unlikeRecommend with
 * the scene's id.
 */
package com.tuya.smart.scene.recommend.dashboard

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.recommend.R
import com.tuya.smart.scene.recommend.databinding.DashboardRecommendItemBinding

class DashboardRecommendViewHolder(
    private val binding: DashboardRecommendItemBinding,
    private val unlikeRecommend: (Long) -> Unit,
    private val launchRecommendDetail: (RecommendScene) -> Unit,
) :
    RecyclerView.ViewHolder(
        binding.root
    ) {

    fun binding(scene: RecommendScene) {
        binding.root.apply {
            // A null cover icon or name skips the setter, so a recycled row keeps what it showed
            // before.
            scene.coverIcon?.let {
                setSceneIconImageURI(Uri.parse(it))
            }

            scene.name?.let {
                // The localized prefix and the name are joined directly, with no separator added.
                setSceneTitle(itemView.resources.getString(R.string.ty_home_Intelligent_recommendation) + it)
            }

            // Both listeners are set again on each bind, so a recycled row reports its current
            // scene.
            setOnClickListener {
                launchRecommendDetail(scene)
            }

            binding.root.setScenceDeleteOnClickListener {
                unlikeRecommend(scene.id)
            }

        }

    }

}
