/*
 * ViewPager2 transformer that shrinks, tilts and shifts pages according to their distance from the
 * centre, and hides pages one full page or more away.
 */
package com.brirador.common.transform

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * ViewPager2倾斜转换器
 */
class RotateTransformer : ViewPager2.PageTransformer {

    companion object {
        private const val MIN_SCALE = 0.5f
    }

    override fun transformPage(page: View, position: Float) {
        // 不可见的页面不显示
        if (abs(position) >= 1f) {
            page.alpha = 0f
            return
        }

        // 缩放计算
        val scale = (1f - abs(position)).coerceAtLeast(MIN_SCALE)
        page.scaleX = scale
        page.scaleY = scale

        // 透明度
        page.alpha = 1f

        // 位移补偿，防止缩放后中心错位
        val translateX = page.width * (1f - scale) / 2f
        page.translationX = if (position > 0) -translateX else translateX

        // z 轴，保证当前页在最上层
        page.translationZ = if (scale == MIN_SCALE) -1f else 0f

        // 旋转 (左右滑动时倾斜)
        page.rotation = -position * 45
    }
}
