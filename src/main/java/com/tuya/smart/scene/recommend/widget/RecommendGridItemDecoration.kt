/*
 * Spaces the items of a RecyclerView laid out by a GridLayoutManager, giving mSpace above the
 * first row and below the last, and half of mSpace on each side of the gap between rows.
 * Horizontal offsets are built from mSpace divided by the column count and vary by column. Items
 * that span every column get only top and bottom offsets.
 */
package com.tuya.smart.scene.recommend.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecommendGridItemDecoration(private val mContext: Context, private val mSpace: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The cast and the !! below fail unless the RecyclerView uses a GridLayoutManager.
        val layoutManager = parent.layoutManager as GridLayoutManager?
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        val childCount = layoutManager!!.itemCount
        val columnCount = layoutManager.spanCount
        val currentColumnPosition =
            layoutManager.spanSizeLookup.getSpanIndex(childAdapterPosition, columnCount)
        val currentRowSpanCount = layoutManager.spanSizeLookup.getSpanSize(childAdapterPosition)
        val verticalSpace = mSpace / 2
        // A full-width item fills its row, so only top and bottom are set here.
        if (currentRowSpanCount == columnCount) {
            outRect.top =
                if (childAdapterPosition != 0) verticalSpace else mSpace // 只有第0行的时候top为mSpace,其他项的top都为SPACING的一半，那样两项之间的间隔就为SPACING
            outRect.bottom =
                if (childAdapterPosition == childCount - 1) mSpace else verticalSpace // 只有最后一行时bottom为SPACING，其他项的bottom为SPACING的一半
        } else {
            val columnWidthExceptSpacing = mSpace / columnCount
            val leftRightWidthExcludeSpacingColumnPosition =
                (columnCount - 1) * columnWidthExceptSpacing
            // Assumes every first-row item has item 0's span size: with 4 columns and span size 2,
            // the first 2 positions get the full top space. The last row is sized the same way
            // from the last item.
            val firstRowItemCount =
                columnCount / layoutManager.spanSizeLookup.getSpanSize(0)
            val lastRowItemCount =
                columnCount / layoutManager.spanSizeLookup.getSpanSize(childCount - 1)
            outRect.top = if (childAdapterPosition < firstRowItemCount) mSpace else verticalSpace
            outRect.bottom = if (childAdapterPosition >= childCount - lastRowItemCount) mSpace else verticalSpace
            // With mSpace 30 and 3 columns, the unit is 10 and the edge value is 20. Column 0 gets
            // right 20, column 2 gets left 20, and column 1 gets left 10 and right 10.
            if (currentColumnPosition == 0) {
                outRect.right = leftRightWidthExcludeSpacingColumnPosition
            } else if (currentColumnPosition == columnCount - 1) {
                outRect.left =
                    leftRightWidthExcludeSpacingColumnPosition
            } else {
                outRect.left = columnWidthExceptSpacing * currentColumnPosition
                outRect.right =
                    leftRightWidthExcludeSpacingColumnPosition - outRect.left
            }
        }
    }
}
