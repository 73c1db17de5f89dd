package com.tuya.smart.scene.recommend.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Gaps between the cards of a horizontal list: 16dp before the first card and after each. */
class HorizontalItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * toInt truncates. For example, at density 2.625 the gap is 42px.
     */
    private val gap = (16 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // At density 2.0 the first card gets 32px on both sides and later cards only 32px on the
        // right. A view with no adapter position (-1) gets only the right gap.
        outRect.set(if (position == 0) gap else 0, 0, gap, 0)
    }
}
