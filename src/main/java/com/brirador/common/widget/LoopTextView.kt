/*
 * Shows a window of consecutive items from the data list as stacked one-line TextViews. Every
 * INTERVAL ms the main-thread Handler moves the window down the list by one item, wrapping to the
 * start. mFirst, the data index of the top line, is shared by mLoop and showLines. The setters
 * only store state; play rebuilds the lines and restarts the loop, so it must be called after
 * them.
 */
package com.brirador.common.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 循环滚动的文字列表：一次显示 showLines 行，每隔 INTERVAL 毫秒向上移一行，到末尾后从头开始；
 * 点击某行回调该行在数据中的位置
 */
class LoopTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private val mHandler = Handler(Looper.getMainLooper())
    private val mDataList = ArrayList<CharSequence>()
    private var mShowLines = 1
    private var mFirst = 0
    private var mListener: OnItemClickListener? = null

    private val mLoop = object : Runnable {
        override fun run() {
            if (mDataList.isEmpty()) return
            // Example: with 5 items and mFirst at 4, the next top line is item 0.
            mFirst = (mFirst + 1) % mDataList.size
            showLines()
            mHandler.postDelayed(this, INTERVAL)
        }
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setDataList(dataList: List<CharSequence>): LoopTextView {
        mDataList.clear()
        mDataList.addAll(dataList)
        mFirst = 0
        return this
    }

    fun setShowLines(showLines: Int): LoopTextView {
        mShowLines = showLines.coerceAtLeast(1)
        return this
    }

    fun setListener(listener: OnItemClickListener): LoopTextView {
        mListener = listener
        return this
    }

    /** 显示并开始滚动（数据不多于显示行数时不滚动） */
    fun play() {
        mHandler.removeCallbacks(mLoop)
        // The number of lines is capped at the data size, so an empty list leaves no children and
        // showLines never divides by zero.
        val lines = mShowLines.coerceAtMost(mDataList.size)
        while (childCount > lines) removeViewAt(childCount - 1)
        while (childCount < lines) {
            val line = TextView(context)
            line.maxLines = 1
            line.ellipsize = TextUtils.TruncateAt.END
            // A zero height with weight 1 shares the layout's height equally among the lines.
            addView(line, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        }
        showLines()
        if (mDataList.size > mShowLines) {
            mHandler.postDelayed(mLoop, INTERVAL)
        }
    }

    fun stop() {
        mHandler.removeCallbacks(mLoop)
    }

    private fun showLines() {
        for (i in 0 until childCount) {
            val position = (mFirst + i) % mDataList.size
            val line = getChildAt(i) as TextView
            line.text = mDataList[position]
            // Each refresh rebinds the click with the position captured for this line, so a click
            // reports the data index being shown, not the line index.
            line.setOnClickListener { mListener?.onItemClick(position) }
        }
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val INTERVAL = 3000L
    }
}
