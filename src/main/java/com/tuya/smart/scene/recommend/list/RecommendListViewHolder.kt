/*
 * Fills one recommendation card from a RecommendScene and forwards clicks to the callback with the
 * scene and the holder's adapter position.
 */
package com.tuya.smart.scene.recommend.list

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.drawable.ScalingUtils
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.recommend.databinding.RecommendListItemBinding

class RecommendListViewHolder(
    private val cardWidth: Int = -1,
    private val binding: RecommendListItemBinding,
    private val onRecommendClickListener: (RecommendScene, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun binding(recommendScene: RecommendScene) {
        val recommendCardView = binding.root
        // A non-positive cardWidth, such as the default -1, keeps the size from the layout;
        // otherwise the card gets that width and a fixed aspect ratio.
        if (cardWidth > 0) {
            recommendCardView.apply {
                layoutParams = layoutParams.apply {
                    width = cardWidth
                    // The height is the width divided by 2.15 and truncated, so a 430-pixel card
                    // becomes 200 pixels tall.
                    height = (width / 2.15).toInt()
                }
            }
        }
        recommendScene.background?.let {
            recommendCardView.setBackgroundImageURI(it)
            recommendCardView.mIvBackground?.scaleType = ScalingUtils.ScaleType.CENTER_CROP
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        recommendScene.color?.let { recommendCardView.setBackgroundColor(Color.parseColor(it)) }
        recommendScene.name?.let { recommendCardView.setTitle(it) }
        // A null or empty hot count shows as three dashes.
        val hotCountWord =
            if (recommendScene.hotCount.isNullOrEmpty()) "---" else recommendScene.hotCount
        recommendCardView.setHotCount(hotCountWord)
        // bindingAdapterPosition is read when the click happens, so it can be
        // RecyclerView.NO_POSITION once the holder is unbound.
        recommendCardView.setOnClickListener {
            onRecommendClickListener(
                recommendScene,
                bindingAdapterPosition
            )
        }
    }
}
