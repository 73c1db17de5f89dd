/*
 * Sets horizontal gaps between dashboard tiles. The first tile gets the P4 edge margin on its left
 * and every other tile gets the P3 gap there. The last tile also gets the edge margin on its
 * right.
 */
package com.tuya.smart.scene.home.dashboard

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.TYThemeUtil
import com.tuya.smart.theme.TyTheme

class SceneDashBoardItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    /**
     * The dimensions are lazy, so the theme values are converted to pixels once, on first layout.
     */
    private val space by lazy {
        TYThemeUtil.dp2px(context, TyTheme.getDimen("P3"))
    }

    private val edge by lazy {
        TYThemeUtil.dp2px(context, TyTheme.getDimen("P4"))
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val viewAdapterPosition = parent.getChildAdapterPosition(view)

        if(viewAdapterPosition == 0){
            outRect.left = edge
        }else{
            outRect.left = space
        }

        // A list with a single item gets the edge margin on both its left and right sides.
        if(viewAdapterPosition == parent.adapter!!.itemCount-1){
            outRect.right = edge
        }
    }
}
