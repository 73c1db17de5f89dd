/*
 * A raised variant of SpecialTab. The white 48dp band is drawn on its own, and a full-height
 * column over it stacks a 48dp icon and the title at its bottom. Their combined height is more
 * than the band's, so the icon reaches above the band's top edge.
 */
package com.brirador.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

/**
 * 凸起的圆形底部标签：大图标高出标签栏的白底区域，文字在下
 */
class SpecialTabRound @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SpecialTab(context, attrs, defStyleAttr) {

    override fun buildLayout() {
        // Added first, so the column added after it is drawn on top.
        val band = View(context)
        band.setBackgroundColor(Color.WHITE)
        addView(band, LayoutParams(LayoutParams.MATCH_PARENT, dp(48f), Gravity.BOTTOM))
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        val iconSize = dp(48f)
        column.addView(mIcon, LinearLayout.LayoutParams(iconSize, iconSize))
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        mTitle.gravity = Gravity.CENTER
        column.addView(mTitle, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.BOTTOM))
    }
}
