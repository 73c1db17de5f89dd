/*
 * A bottom tab item for the pager bottom tab strip, drawn as a white 48dp band at its bottom
 * holding an icon above a 12sp title. initialize, the colour setters and setChecked only store
 * state and call refresh. refresh picks the drawable and text colour that match mChecked.
 * buildLayout runs from init and is open, so SpecialTabRound can place the same mIcon and mTitle
 * its own way.
 */
package com.brirador.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem

/**
 * 底部标签：图标在上、文字在下，位于标签栏下部 48dp 的白底区域；选中时换选中图标和文字颜色
 */
open class SpecialTab @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseTabItem(context, attrs, defStyleAttr) {

    /**
     * These are initialized before init runs, so buildLayout can add them.
     */
    protected val mIcon = ImageView(context)
    protected val mTitle = TextView(context)
    /**
     * 0 means no drawable; refresh then clears the icon.
     */
    private var mDefaultDrawable = 0
    private var mCheckedDrawable = 0
    private var mDefaultTextColor = Color.GRAY
    private var mCheckedTextColor = Color.BLACK
    private var mChecked = false

    init {
        buildLayout()
    }

    /**
     * Runs from this class's init, before any subclass property is initialized, so an override may
     * rely only on members set up here.
     */
    protected open fun buildLayout() {
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.gravity = Gravity.CENTER
        column.setBackgroundColor(Color.WHITE)
        val iconSize = dp(24f)
        column.addView(mIcon, LinearLayout.LayoutParams(iconSize, iconSize))
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        mTitle.gravity = Gravity.CENTER
        column.addView(mTitle, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, dp(48f), Gravity.BOTTOM))
    }

    fun initialize(drawableRes: Int, checkedDrawableRes: Int, title: String) {
        mDefaultDrawable = drawableRes
        mCheckedDrawable = checkedDrawableRes
        mTitle.text = title
        refresh()
    }

    fun setTextDefaultColor(color: Int) {
        mDefaultTextColor = color
        refresh()
    }

    fun setTextCheckedColor(color: Int) {
        mCheckedTextColor = color
        refresh()
    }

    override fun setChecked(checked: Boolean) {
        mChecked = checked
        refresh()
    }

    fun isChecked() = mChecked

    fun getTitle(): String = mTitle.text.toString()

    private fun refresh() {
        val res = if (mChecked) mCheckedDrawable else mDefaultDrawable
        mIcon.setImageDrawable(if (res == 0) null else ContextCompat.getDrawable(context, res))
        mTitle.setTextColor(if (mChecked) mCheckedTextColor else mDefaultTextColor)
    }

    /**
     * Fractions are dropped: 24dp at density 2.625 gives 63 px.
     */
    protected fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
