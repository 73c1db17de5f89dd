/*
 * Keeps the nav from overlapping the given views by setting its right margin before each draw. The
 * margin is based on the leftmost visible, measured view plus a theme gap.
 */
package com.tuya.smart.scene.home.widget

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.tuya.smart.scene.home.R
import com.tuya.smart.uibizcomponents.home.nav.TYSceneNav
import kotlin.math.min

class SceneFamilyNameAdjustor(private val homeNav: TYSceneNav, private val views: List<View>) :
    ViewTreeObserver.OnPreDrawListener {

    /**
     * Sentinel that marks when no view qualified.
     */
    private val largeValue = 999999999
    private val base = homeNav.context.resources.getDimensionPixelSize(R.dimen.ty_theme_dimen_p4)

    override fun onPreDraw(): Boolean {
        if (homeNav.visibility == View.VISIBLE && homeNav.width > 0 && homeNav.height > 0) {
            var left = largeValue
            views.forEach {
                if (it.visibility == View.VISIBLE && it.width > 0 && it.height > 0) {
                    left = min(left, it.left)
                }
            }
            // No visible, measured view, so the draw goes ahead unchanged.
            if (left == largeValue) {
                return true
            }

            val lp = homeNav.layoutParams as ViewGroup.MarginLayoutParams
            val parent = homeNav.parent as View
            // With a parent width of 1080, a leftmost left of 900 and a base of 16, the margin is
            // 196.
            val margin = parent.width - left + base
            if (lp.rightMargin != margin) {
                lp.rightMargin = margin
                homeNav.layoutParams = lp
                // Returning false cancels this frame so that the next pass lays out with the new
                // margin. An unchanged margin lets the draw proceed, which stops the loop.
                return false
            }
        }

        return true
    }
}
