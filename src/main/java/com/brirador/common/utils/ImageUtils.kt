package com.brirador.common.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Image view helpers.
 */
object ImageUtils {

    /**
     * Clips the view (and whatever image it shows, now or later) to rounded corners.
     * @param radius the corner radius in dp
     */
    @JvmStatic
    @JvmOverloads
    fun setImageRound(view: View, radius: Float = 6f) {
        // dp to px, e.g. radius 6 at density 3 gives 18 px.
        val radiusPx = radius * view.resources.displayMetrics.density
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Read on each outline update, so the corners follow the view's current size.
                outline.setRoundRect(0, 0, view.width, view.height, radiusPx)
            }
        }
        // Without this the outline only shapes the shadow and the content is not clipped.
        view.clipToOutline = true
    }
}
