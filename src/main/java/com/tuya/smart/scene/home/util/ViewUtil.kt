/*
 * Sizes and pads a LinearLayout so a fixed-height empty-state block sits in the screen space left
 * after fixed top and tab areas. The free space is split between top and bottom padding. When
 * isShow is true both paddings are halved. Otherwise the bottom is fixed at 10dp and the top keeps
 * its full share.
 */
package com.tuya.smart.scene.home.util

import android.content.Context
import android.widget.LinearLayout

import com.tuya.smart.scene.business.util.UIUtil

object ViewUtil {
    fun resizePadding(
        context: Context,
        view: LinearLayout,
        isShow: Boolean = false
    ) {
        // Locks on the class object, so concurrent calls run one at a time.
        synchronized(ViewUtil::class.java) {
            val tabHeight = UIUtil.dp2px(context, 48f)
            val topHeight = UIUtil.dp2px(context, 92f)
            val emptyContentHeight = UIUtil.dp2px(context, 270f)
            var paddingBottom: Double
            var paddingTop: Double
            // A screen shorter than the three fixed heights gives a negative value here, and so
            // negative paddings.
            val height = UIUtil.getScreenHeight() - topHeight - emptyContentHeight - tabHeight
            val ratio = 0.68
            val divRatio = 2
            // Free space is split so that top padding is `ratio` times the bottom padding
            paddingBottom = height / (1 + ratio)
            // With height 168px, paddingBottom is 100 and paddingTop is 68.
            paddingTop = height - paddingBottom
            if (isShow) {
                // In the example both are halved, to 50 and 34.
                paddingBottom /= divRatio
                paddingTop /= divRatio
            } else {
                // The top keeps its full share (68 in the example) and only the bottom collapses.
                paddingBottom = UIUtil.dp2px(context, 10f).toDouble()
            }
            val params = view.layoutParams
            // The view's height is the two paddings plus the content height, so the block fills
            // exactly that span.
            params.height = paddingBottom.toInt() + emptyContentHeight + paddingTop.toInt()
            view.layoutParams = params
            // 10dp is taken off the bottom padding, so with isShow false the bottom padding ends
            // up 0.
            view.setPadding(0, paddingTop.toInt(), 0,
                paddingBottom.toInt() - UIUtil.dp2px(context, 10f))
        }
    }
}
