/*
 * Counts down whole seconds in a text view on the main-thread Handler. start resets the count to
 * the total, shows it at once and posts mTick one second later. Each tick decrements the count,
 * shows it and re-posts itself while the count is above zero. Example: a total of 3 shows 3, 2, 1,
 * 0 and then stops; a total of 0 shows 0 and posts nothing.
 */
package com.brirador.common.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 倒计时文字：每秒减一，显示“剩余秒数 + 单位”，到 0 停止
 */
class CountdownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val mHandler = Handler(Looper.getMainLooper())
    private var mTotalTime = 0
    private var mCurrentTime = 0
    private var mTimeUnit = ""

    private val mTick = object : Runnable {
        override fun run() {
            mCurrentTime--
            showTime()
            if (mCurrentTime > 0) {
                mHandler.postDelayed(this, 1000)
            }
        }
    }

    /** 总秒数 */
    fun setTotalTime(totalTime: Int) {
        mTotalTime = totalTime
    }

    /** 显示在秒数后的文字 */
    fun setTimeUnit(timeUnit: String) {
        mTimeUnit = timeUnit
    }

    fun start() {
        // Any pending tick is cleared first, so calling start again does not leave two tick chains
        // running.
        mHandler.removeCallbacks(mTick)
        mCurrentTime = mTotalTime
        showTime()
        if (mCurrentTime > 0) {
            mHandler.postDelayed(mTick, 1000)
        }
    }

    fun stop() {
        mHandler.removeCallbacks(mTick)
    }

    private fun showTime() {
        text = "$mCurrentTime $mTimeUnit"
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }
}
