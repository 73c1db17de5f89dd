/*
 * ViewPager2 transformer that shrinks and fades pages as they move off centre, and hides pages one
 * full page or more away. position is 0 for the centred page and ±1 for a page one page away.
 */
package com.brirador.common.transform

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * ViewPager2 缩放转换器
 */
class DepthScaleTransformer : ViewPager2.PageTransformer {

    companion object {
        private const val MIN_SCALE = 0.9f
        private const val MIN_ALPHA = 0.7f
    }

    override fun transformPage(page: View, position: Float) {
        // 不可见的页面不显示
        if (abs(position) >= 1f) {
            page.alpha = 0f
            return
        }

        // 缩放计算： 当前=1，最小为 MIN_SCALE
        val scale = (1f - abs(position) * 0.5f).coerceAtLeast(MIN_SCALE)
        page.scaleX = scale
        page.scaleY = scale

        // Falls linearly to the 0.7 floor, which it reaches at |position| 0.3.
        page.alpha = (1f - abs(position)).coerceAtLeast(MIN_ALPHA)

        // 防止缩小后错位
        val translateX = page.width * (1f - scale) / 2f
        page.translationX = if (position > 0) -translateX else translateX
    }
}
