/*
 * Computes spacing around each item of a RecyclerView laid out by a GridLayoutManager, starting
 * from a single gap size. Items spanning the full width only get top and bottom spacing. Items in
 * multi-column rows also share the horizontal gap across their columns, so each column loses the
 * same width. The outer edges of the first and last rows get the full gap and inner edges get
 * half, so two neighbouring halves add up to one gap.
 */
package com.tuya.smart.scene.home.widget.padAdapter

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SceneGridItemDecoration(private val mContext: Context, private val mSpace: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The cast throws if the RecyclerView uses any other layout manager.
        val manager = parent.layoutManager as GridLayoutManager
        val currentPosition = parent.getChildAdapterPosition(view)
        val totalCount = manager.itemCount
        val itemSpansCount = manager.spanCount
        val currentItemSpanIndex = manager.spanSizeLookup.getSpanIndex(currentPosition, itemSpansCount)
        val currentItemSpanSize = manager.spanSizeLookup.getSpanSize(currentPosition)
        val commonTopOrBottomOffset = mSpace / 2
        if (currentItemSpanSize == itemSpansCount) { //占满单排
            outRect.top = if (currentPosition == 0) mSpace else commonTopOrBottomOffset
            outRect.bottom = if (currentPosition == totalCount - 1) mSpace else commonTopOrBottomOffset
        } else { //假设为4列
            // Integer division: with mSpace 20 and 4 columns the unit is 5 and lrOffsetTotal is
            // 15; with mSpace 10 both truncate, to 2 and 6.
            val commonUnitOffset = mSpace / itemSpansCount //等分后单元尺寸（等于 mSpace 除以列数）
            val lrOffsetTotal = (itemSpansCount - 1) * commonUnitOffset //item左侧距离 + 右侧距离之和（除去中间的部分）
            // Row sizes are taken from the span size of the first and last positions, e.g. span
            // size 1 in 4 columns makes positions 0 to 3 the first row, each with a top offset of
            // mSpace.
            val nRowFirst = itemSpansCount / manager.spanSizeLookup.getSpanSize(0) //首排item个数
            val nRowLast = itemSpansCount / manager.spanSizeLookup.getSpanSize(totalCount - 1) //末排item个数
            val topOffset = if (currentPosition < nRowFirst) mSpace else commonTopOrBottomOffset //计算item顶部偏移量
            val bottomOffset = if (currentPosition >= totalCount - nRowLast) mSpace else commonTopOrBottomOffset //计算item底部偏移量
            //根据不同的列，设置(除首尾)中间子项两边偏移量
            if (currentItemSpanIndex == 0) { //第一个
                outRect.top = topOffset
                outRect.bottom = bottomOffset
                outRect.right = lrOffsetTotal //左边→0，右边→最大值(lrOffsetTotal)，翻3个倍数获得CommonUnitOffset,值依次 0、1、2、3 * CommonUnitOffset
            } else if (currentItemSpanIndex == itemSpansCount - 1) { //最后一个
                outRect.top = topOffset
                outRect.bottom = bottomOffset
                outRect.left = lrOffsetTotal //左边→最大值(lrOffsetTotal)，右边→0，翻3个倍数获得CommonUnitOffset,值依次 3、2、1、0 * CommonUnitOffset
            } else { //中间
                outRect.top = topOffset
                outRect.bottom = bottomOffset
                // For 4 columns and a unit of 5, left/right run 0/15, 5/10, 10/5, 15/0, so each
                // adjacent pair is separated by 15+5 = 20 and every item gives up 15 in total.
                val lOffset: Int = currentItemSpanIndex * commonUnitOffset //currentItemSpanIndex 就是占几份的意思，翻3个倍数获得CommonUnitOffset，值 1*CommonUnitOffset、2*CommonUnitOffset
                val rOffset = lrOffsetTotal - lOffset //翻3个倍数获得CommonUnitOffset，值 2*CommonUnitOffset、1*CommonUnitOffset
                outRect.left = lOffset
                outRect.right = rOffset
            }
        }
    }
}
