/*
 * Depth-style page transformer for ViewPager2. Pages a full width or more away are hidden. The
 * page to the right fades and shrinks in place behind. The current page and the page to its left
 * keep their normal look.
 */
package com.example.zhpan.banner.transform

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class DepthPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.apply {
            when {
                // Pages at position ≥ 1 or ≤ -1 are fully off screen, so they are made
                // transparent.
                abs(position) >= 1 -> { //重影区
                    alpha = 0f
                }
                position > 0 -> { //右邻近页
                    alpha = 1 - position
                    // At position 0.5: alpha 0.5, scale 0.875, and translationX of minus half the
                    // width cancels the pager's slide, so the page stays put.
                    val scaleFactor = 1 - position / 4
                    scaleX = scaleFactor
                    scaleY = scaleFactor
                    translationX = -width * position
                    translationZ = -1f
                }
                else -> { //主页
                    alpha = 1f
                    scaleX = 1f
                    scaleY = 1f
                    translationX = 0f
                    translationZ = 0f
                }
            }
        }
    }

}
