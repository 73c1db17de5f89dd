package com.tuya.smart.scene.construct.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing of the recommendation list in the scene guide: a gap around every card. */
class ConstructRecommendAdapter(context: Context) : RecyclerView.ItemDecoration() {
    private val gap = (8 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The gap is 8 dp; at density 2 that is 16 px at the sides and 8 px above and below.
        outRect.set(gap, gap / 2, gap, gap / 2)
    }
}
