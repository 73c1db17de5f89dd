/*
 * Builds a new ViewPager2 page transformer on each call from one of the style constants, so no two
 * pagers share an instance. For example, 2 (ROTATE) yields a RotateTransformer.
 */
package com.brirador.common.transform

import androidx.viewpager2.widget.ViewPager2
import com.example.zhpan.banner.transform.DepthPageTransformer

/**
 * 页面切换效果：按类型给出 ViewPager2 的转换器，未知类型（含 NONE）为默认的平移效果（null）
 */
object PageTransformerFactory {

    const val NONE = 0
    const val DEPTH = 1
    const val ROTATE = 2
    const val DEPTH_SCALE = 3

    fun createPageTransformer(transformerStyle: Int): ViewPager2.PageTransformer? {
        return when (transformerStyle) {
            DEPTH -> DepthPageTransformer()
            ROTATE -> RotateTransformer()
            DEPTH_SCALE -> DepthScaleTransformer()
            else -> null
        }
    }
}
