package com.brirador.core.ui.widget.banner.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.brirador.core.R

/**
 * 圆点指示器：底部居中一排圆点，当前页的圆点高亮
 */
class CircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IIndicator<FrameLayout> {

    private val mPointNormal = R.drawable.core_indicator_point_normal
    private val mPointSelected = R.drawable.core_indicator_point_selected
    private val mPointSize = resources.getDimensionPixelSize(R.dimen.core_indicator_point_size)
    private val mPointMargin = resources.getDimensionPixelSize(R.dimen.core_indicator_point_margin)
    private val mBottomMargin = resources.getDimensionPixelSize(R.dimen.core_indicator_bottom_margin)

    override fun get(): FrameLayout = this

    override fun onInflate(count: Int) {
        removeAllViews()
        if (count <= 0) {
            return
        }
        val groupView = LinearLayout(context)
        groupView.orientation = LinearLayout.HORIZONTAL
        for (i in 0 until count) {
            val imageView = ImageView(context)
            val lp = LinearLayout.LayoutParams(mPointSize, mPointSize)
            lp.setMargins(mPointMargin, mPointMargin, mPointMargin, mPointMargin)
            imageView.layoutParams = lp
            imageView.setImageResource(if (i == 0) mPointSelected else mPointNormal)
            groupView.addView(imageView)
        }
        val groupLp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        groupLp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        groupLp.bottomMargin = mBottomMargin
        addView(groupView, groupLp)
    }

    override fun onPointChange(current: Int, count: Int) {
        if (childCount == 0) {
            return
        }
        val groupView = getChildAt(0) as LinearLayout
        for (i in 0 until groupView.childCount) {
            val imageView = groupView.getChildAt(i) as ImageView
            imageView.setImageResource(if (i == current) mPointSelected else mPointNormal)
            imageView.isSelected = i == current
        }
    }
}
